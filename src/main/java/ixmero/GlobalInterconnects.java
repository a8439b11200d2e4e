package ixmero;

/*
This class is used to calculate the global tier, the top tier of the longest signal wires with repeaters, beside the global power grid and the global clock:
1. The pitch of the global wires to meet the clock frequency on the longest wire.
2. The share of the tier taken by the power grid (IR drop between pads) and by the clock H trees.
3. The shortest wire routed on the tier, and the number, size, area and power of its repeaters.
*/
public class GlobalInterconnects
{
	private double maxPowerRepeaters;
	private double[] pitchRepeaters;
	private double[] lengthMaxRepeaters;
	private double[] wireEfficiencyRepeaters;
	private double numberRepeatersGlobal,sizeRepeatersGlobal,areaRepeatersGlobal,leakagePowerRepeatersGlobal,dynPowerRepeatersGlobal;
	public double ew_power,ew_clock;

	public GlobalInterconnects(LibraryCells library, WireLengthDistribution wireLengthDistribution, PowerEstimation powerEstimation, double powerIterate)
	{
		double nGatesPerStratum=I_P.NGATES/I_P.STRATA;
		double areaPerStratum=I_P.AREA/I_P.STRATA;
		/*Gate pitch (m)*/
		double g=Math.sqrt(areaPerStratum/nGatesPerStratum);
		double lmax=wireLengthDistribution.longestWire();

		pitchRepeaters=new double[100];
		lengthMaxRepeaters=new double[100];
		wireEfficiencyRepeaters=new double[100];

		/*Power left for the repeaters out of the iterated total power*/
		maxPowerRepeaters=powerIterate-powerEstimation.totalInterconnectPower()-powerEstimation.powerNANDGates()-powerEstimation.clockPower();

		/*Pitch of a repeated wire of the longest length*/
		double p=SemiGlobalWires_Post.pitchLengthFrequency(library,areaPerStratum,nGatesPerStratum,lmax);
		double w=p/2;
		double t=I_P.AR*w;

		/*Power grid: Vdd and ground lines between pads within the other half of the IR drop budget; the local grid takes the first half.*/
		double rho_w=library.wireResistance(1,w,t)*w*t;
		double j=powerIterate/I_P.VDD/areaPerStratum;
		double l=I_P.PAD_TO_PAD_D-I_P.PAD_LENGTH;
		ew_power=2*j*rho_w*l*l/(8*t*(I_P.IR_DROP_LIMIT/2)*I_P.VDD);

		/*Clock: H trees each spanning at most D, with 1.5 D of wire each*/
		ew_clock=0.75*p/I_P.D;

		double eta=I_P.ROUTER_EFF-ew_power-ew_clock;

		/*The shortest wire on the tier: all wires from it up to lmax fit in the available wire length.*/
		double l_min=lmax;
		for (double len=1;len<=lmax;len++)
		{
			if (wireLengthDistribution.cumulativeInterconnectLengthPerStratum(lmax)-wireLengthDistribution.cumulativeInterconnectLengthPerStratum(len)<eta*2*areaPerStratum/I_P.KAI/p/g)
			{
				l_min=len;
				break;
			}
		}

		/*Repeaters, sized as in SemiGlobalWires_Post.repeaterCalcEDP*/
		double r_w=library.wireResistance(1,w,t);
		double c=library.capPerUnitLength();
		double ro=library.outputResistanceInverter();
		double co=library.inputCapacitanceInverter();
		double delta=library.dynpowercalcInverter()/(library.dynpowercalcInverter()+library.leakagepowercalcInverter());
		double delta_r=Math.pow((0.88+0.07*Math.log(delta)),2);
		double eta_r=Math.pow((0.73+0.07*Math.log(delta)),2);
		double tot_l=(wireLengthDistribution.cumulativeInterconnectLengthPerStratum(lmax)-wireLengthDistribution.cumulativeInterconnectLengthPerStratum(l_min))*I_P.KAI*g;
		sizeRepeatersGlobal=delta_r*Math.sqrt(ro*c/r_w/co);
		numberRepeatersGlobal=eta_r*Math.sqrt(c*r_w/ro/co)*tot_l;
		areaRepeatersGlobal=numberRepeatersGlobal*library.areacalcInverter(sizeRepeatersGlobal);
		leakagePowerRepeatersGlobal=numberRepeatersGlobal*sizeRepeatersGlobal*library.leakagepowercalcInverter();
		dynPowerRepeatersGlobal=numberRepeatersGlobal*sizeRepeatersGlobal*library.dynpowercalcInverter();

		pitchRepeaters[0]=p;
		lengthMaxRepeaters[0]=lmax;
		lengthMaxRepeaters[1]=l_min;
		wireEfficiencyRepeaters[0]=eta;
	}

	public double maxPowerRepeaters()
	{
		return maxPowerRepeaters;
	}
	public double[] pitchRepeaters()
	{
		return pitchRepeaters;
	}
	public double[] lengthMaxRepeaters()
	{
		return lengthMaxRepeaters;
	}
	public double[] wireEfficiencyRepeaters()
	{
		return wireEfficiencyRepeaters;
	}
	public double numberRepeatersGlobal()
	{
		return numberRepeatersGlobal;
	}
	public double sizeRepeatersGlobal()
	{
		return sizeRepeatersGlobal;
	}
	public double areaRepeatersGlobal()
	{
		return areaRepeatersGlobal;
	}
	public double leakagePowerRepeatersGlobal()
	{
		return leakagePowerRepeatersGlobal;
	}
	public double dynPowerRepeatersGlobal()
	{
		return dynPowerRepeatersGlobal;
	}
}
