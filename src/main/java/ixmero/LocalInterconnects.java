package ixmero;

/*
This export class is used to calculate:
1. The pitch of the local interconnects to meet the signal routing requirements.
2. The pitch of the power/ground tree on local interconnects by heat removal constraints.
3. The pitch of the power/ground tree on local interconnects by power delivery constraints.
4. The local interconnect wiring efficiency.
*/

public class LocalInterconnects
{
	/**
	 * pitch, wireEfficiency and lengthMax hold 40 entries each, but only index 0 is filled here.
	 */
	private WireLengthDistribution wireLengthDistribution;
	private LogicGates logicGates;
	private LibraryCells library;
	private PowerEstimation powerEstimation;
	private double numberRepeatersPerStratum;
	public double[] pitch;
	public double[] wireEfficiency;
	public double[] lengthMax;
	private double m,n,powerIterate,tz,nGatesPerStratum,areaPerStratum,px_power,py_power,px_heat,py_heat;
	public double px,py;
	public double nv_power_ground_per_stratum,nv_power_ground;
	/**
	 * Set only in pitchPowerDistributionFinal. It stays 0 when several strata are used and heat
	 * removal does not limit both pitches.
	 */
	private double ew_power_ground;

	public LocalInterconnects(LibraryCells givenLibrary,WireLengthDistribution givenWireLengthDistribution, LogicGates givenLogicGates, PowerEstimation givenPowerEstimation, double givenPowerIterate, double givenTotalNumberRepeatersPerStratum)
	{
		library=givenLibrary;
		wireLengthDistribution=givenWireLengthDistribution;
		logicGates=givenLogicGates;
		powerEstimation=givenPowerEstimation;
		powerIterate=givenPowerIterate;
		numberRepeatersPerStratum=givenTotalNumberRepeatersPerStratum;
		tz=I_P.TZ;
		nGatesPerStratum=I_P.NGATES/I_P.STRATA;
		areaPerStratum=I_P.AREA/I_P.STRATA;

		pitch=new double[40];
		wireEfficiency=new double[40];
		lengthMax=new double[40];

		// Must run after powerEstimation and powerIterate are assigned and before the routing
		// loop, which subtracts ew_power_ground.
		pitchPowerDistributionFinal();

		/*Via size factor in units of feature size, used for the via blockage estimate.*/
		double s=3;

		pitch[0]=2*I_P.FSIZE;
		// Longest Manhattan path across a square array of sqrt(nGatesPerStratum) gates per side,
		// plus tz per extra stratum. One stratum of 1e6 gates gives 1998.
		double lmax=Math.round(2*Math.sqrt(nGatesPerStratum)-2+(I_P.STRATA-1)*tz);

		/*Start from l=lmax and decrease until the wire length demand of the M1 level fits its supply; lengthMax[0] is then the length of the longest interconnect on M1.*/

		double l,nv,viaBlockageSignalVias,demand;
		double supply;
		// If no l meets demand<supply, lengthMax[0] stays 0 and wireEfficiency[0] keeps the value
		// computed for l=1.
		for(l=lmax;l>0;l--)
		{
			/*Added the 2*numberRepeatersPerStratum to account for the repeaters on each side of the wire*/
			nv=2*(wireLengthDistribution.numberInterconnectsPerStratum(lmax)-wireLengthDistribution.numberInterconnectsPerStratum(l))+2*numberRepeatersPerStratum;
			/*Estimate of percent routing blockage due to vias*/
			viaBlockageSignalVias=Math.sqrt(nv*Math.pow((pitch[0]+(s*I_P.FSIZE/2)),2)/I_P.AREA*I_P.STRATA);
			wireEfficiency[0]=I_P.ROUTER_EFF-ew_power_ground-viaBlockageSignalVias;
			if (wireEfficiency[0]<0)
				System.out.println("There is not enough space to route signal interconnects. Increase Die Size!");
			// Dividing by the gate pitch sqrt(areaPerStratum/nGatesPerStratum) puts supply in gate
			// pitches, the unit of demand. A negative efficiency makes supply negative.
			supply=(wireEfficiency[0]*2*areaPerStratum)/I_P.KAI/pitch[0]/Math.sqrt(areaPerStratum/nGatesPerStratum);
			demand=wireLengthDistribution.cumulativeInterconnectLengthPerStratum(l)-wireLengthDistribution.cumulativeInterconnectLengthPerStratum(1);
			if (demand<supply)
			{
				lengthMax[0]=l;
				break;
			}
		}
	}

	/*Calculates the power grid pitch in both the horizontal and vertical directions on the local tiers that will supply elemental power depending upon unit logic gate power requirements.*/
	public void localPowerDistBasedOnPowerDelivery()
	{
		double ites=0.15;
		double idc;
		double rho_size_power;
		double viR_local;
		double max_power_repeaters;
		/*Power left for the repeaters out of the iterated total power*/
		max_power_repeaters=powerIterate-powerEstimation.totalInterconnectPower()-powerEstimation.powerNANDGates()-powerEstimation.clockPower();

		// Each power term is weighted by its dynamic share before dividing by NGATES and VDD. The
		// same expression appears in localPowerDistBasedOnHeatRemoval, and the two must match.
		idc=10*(powerEstimation.powerNANDGates()*library.dynPowerNAND()/(library.leakagePowerNAND()+library.dynPowerNAND())+powerEstimation.totalInterconnectPower()+powerEstimation.clockPower()+max_power_repeaters*library.dynpowercalcInverter()/(library.dynpowercalcInverter()+library.leakagepowercalcInverter()))/I_P.NGATES/I_P.VDD;

		/*m and n are the dimensions of the unit NAND gate in units of feature size*/

		m=1/I_P.FSIZE*Math.sqrt(17.0/6*library.areacalcNAND(logicGates.gateWidthNAND()));
		n=1/I_P.FSIZE*Math.sqrt(6.0/17*library.areacalcNAND(logicGates.gateWidthNAND()));

		/*Set rho value for the local tier*/
		rho_size_power=library.wireResistance(1,2*I_P.FSIZE,I_P.FSIZE*I_P.AR)*2*I_P.FSIZE*I_P.FSIZE*I_P.AR;


		/*Local: Horizontal px_power*/
		viR_local=I_P.IR_DROP_LIMIT/2*I_P.VDD;
		// Positive root of px^2+2*n*FSIZE*px = 4*n*FSIZE^3*AR*viR_local/(idc*rho_size_power).
		px_power=Math.sqrt(Math.pow(n*I_P.FSIZE,2)+4*n*Math.pow(I_P.FSIZE,3)*I_P.AR*viR_local/idc/rho_size_power)-n*I_P.FSIZE;

		/*Local: Vertical py_power*/
		py_power=(m*ites*2/2-1)*px_power;
	}

	/*Calculates the power grid pitch in both the horizontal and vertical directions on the local tiers that will carry away heat generated by unit logic gate.*/
	public void localPowerDistBasedOnHeatRemoval()
	{
		double idc;
		double delta_T_M1;/*Allowed temperature rise of the M1 level*/
		double delta_T_M2;/*Allowed temperature rise of the M2 level*/
		double k_copper;/*Coefficient of thermal conductivity for copper in W/m-deg K*/
		double max_power_repeaters;

		/*Power left for the repeaters out of the iterated total power*/
		max_power_repeaters=powerIterate-powerEstimation.totalInterconnectPower()-powerEstimation.powerNANDGates()-powerEstimation.clockPower();
		idc=10*(powerEstimation.powerNANDGates()*library.dynPowerNAND()/(library.leakagePowerNAND()+library.dynPowerNAND())+powerEstimation.totalInterconnectPower()+powerEstimation.clockPower()+max_power_repeaters*library.dynpowercalcInverter()/(library.dynpowercalcInverter()+library.leakagepowercalcInverter()))/I_P.NGATES/I_P.VDD;

		/*m and n are the dimensions of the unit NAND gate in units of feature size*/

		m=1/I_P.FSIZE*Math.sqrt(17.0/6*library.areacalcNAND(logicGates.gateWidthNAND()));
		n=1/I_P.FSIZE*Math.sqrt(6.0/17*library.areacalcNAND(logicGates.gateWidthNAND()));

		delta_T_M1=I_P.DELTA_T;
		delta_T_M2=I_P.DELTA_T;
		k_copper=400;

		/*Local: Horizontal px_heat: pitch of the power pins in horizontal direction that removes the heat of the unit logic gate.*/
		px_heat=Math.sqrt(Math.pow(n*I_P.FSIZE,2)+16*n*Math.pow(I_P.FSIZE,3)*I_P.AR*delta_T_M1/I_P.VDD/idc*k_copper)-n*I_P.FSIZE;

		/*Local: Vertical heat removal py_heat: pitch of the power pins in vertical direction.*/
		py_heat=Math.sqrt(4*m*m*Math.pow(I_P.FSIZE,2)+32*m*Math.pow(I_P.FSIZE,2)*delta_T_M2*n*I_P.AR*Math.pow(I_P.FSIZE,2)*k_copper/I_P.VDD/idc/px_heat)-2*m*I_P.FSIZE;
	}

	/**
	 * Both pitch routines overwrite m and n with the same values. The final block then checks
	 * STRATA against 1.5, which separates one stratum from two or more.
	 */
	public void pitchPowerDistributionFinal()
	{
		/*Calculate the power grid pitch for power delivery and for heat removal*/
		localPowerDistBasedOnPowerDelivery();

		localPowerDistBasedOnHeatRemoval();

		/*With more than one stratum the smaller pitch of power delivery and heat removal is used; otherwise the power delivery pitch is used.*/

		if(I_P.STRATA>1.5)
		{
			px=Math.min(px_power,px_heat);
			py=Math.min(py_power,py_heat);
			/*Heat removal limits both pitches: set the share of routing taken by the power/ground grid accordingly.*/
			if ((px_heat<px_power) && (py_heat<py_power))
				{
				ew_power_ground=0.5*(1.5/m+3*I_P.FSIZE/px);
			}
		}
		else
		{
			px=px_power;
			py=py_power;
			ew_power_ground=0.15;
		}
		/*The number of power pins per stratum*/
		nv_power_ground_per_stratum=(2*I_P.AREA)/I_P.STRATA/px/py;
		/*Total number of power pins in 3-D*/
		nv_power_ground=nv_power_ground_per_stratum*I_P.STRATA;
	}
}
