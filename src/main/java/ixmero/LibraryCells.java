package ixmero;

/*
This class contains equations to calculate following quantities as a function of input and derived parameters:
1. Minimum sized inverter area, input capacitance, output resistance, power.
2. 2-Input NAND gate area, input capacitance, power.
*/

public class LibraryCells
{
	/**
	 * Only averageWireCap uses this distribution; every other method reads the static I_P
	 * parameters on each call and caches nothing.
	 */
	private WireLengthDistribution signaldist;
	public LibraryCells(WireLengthDistribution givenWireLengthDistribution)
	{
		signaldist=givenWireLengthDistribution;
	}
	/*Minimum Size Inverter Output Resistance (Ohm).*/
	public double outputResistanceInverter()
	{
		// Saturation current is scaled from the spec point as
		// IDSATSPEC*((VDD-VT)/(VDDSPEC-VTSPEC))^ALPHA. VDD must exceed VT, or Math.pow of a
		// negative base with a fractional ALPHA gives NaN.
		double ro=0.8*I_P.VDD/((I_P.IDSATSPEC/Math.pow((I_P.VDDSPEC-I_P.VTSPEC),I_P.ALPHA))*Math.pow((I_P.VDD-I_P.VT),I_P.ALPHA));
		return ro;
	}

	/*Minimum Size Inverter Input capacitance (F).*/
	public double inputCapacitanceInverter()
	{
		double cox=3.9*I_P.E0/I_P.TOX;
		// One FSIZE by FSIZE gate for the NMOS, plus BETA_RATIO_INVERTER times that for the PMOS.
		double co=Math.pow((I_P.FSIZE),2.0)*cox*(1+I_P.BETA_RATIO_INVERTER);
		return co;
	}

	/*Area of Inverter.*/
	public double areacalcInverter(double deviceWidth)
	{
		double ki=102;
		double gar=17.0/6;
		double fi=1.0;
		double betag=I_P.BETA_RATIO_INVERTER;
		// With fi=1 the second factor is exactly 1, and sqrt(102*2.8333...) is 17. So area is
		// 102*(1+(1+beta)*(deviceWidth-1)/17)*FSIZE^2, and width 1 gives 102 FSIZE^2.
		double area_inv=ki*(1+4*Math.sqrt(gar)*(fi-1)/Math.sqrt(ki))*(1+(1+betag)*(deviceWidth-1)/Math.sqrt(ki*gar))*Math.pow(I_P.FSIZE,2.0);
		return area_inv;
	}

	/*Area of NAND Gate.*/
	public double areacalcNAND(double deviceWidth)
	{
		double ki=102;
		double gar=17.0/6;
		double fi=2.0;
		double betag=2.0/fi;
		// Here betag is 1 and the second factor is 1+4*sqrt(2.8333.../102), which is 5/3. So area
		// is (150+20*deviceWidth)*FSIZE^2: width 1 gives 170 and width 2 gives 190.
		double area_NAND=ki*(1+4*Math.sqrt(gar)*(fi-1)/Math.sqrt(ki))*(1+(1+betag)*(deviceWidth-1)/Math.sqrt(ki*gar))*Math.pow(I_P.FSIZE,2.0);
		return area_NAND;
	}

	/*Inverter Dynamic Power dissipation (W). Dynamic P=0.5aCV^2f */
	public double dynpowercalcInverter()
	{
		double dyn_power_inv=0.5*I_P.A*inputCapacitanceInverter()*Math.pow(I_P.VDD,2)*I_P.F;
		return dyn_power_inv;
	}

	/*Inverter Leakage Power dissipation (W).*/
	public double leakagepowercalcInverter()
	{
		// The two powers of ten combine to 10^((VTSPEC-VT)/SUBVTSLOPE_SPEC), so lowering VT by one
		// SUBVTSLOPE_SPEC multiplies leakage by ten. POWER_GATING_FACTOR=1 gives zero.
		double leakage_power_inv=0.5*(1-I_P.POWER_GATING_FACTOR)*(1+1/I_P.DRIVE_P_OVER_N)*I_P.VDD*I_P.ILEAKSPEC/Math.pow(10,-(I_P.VTSPEC/I_P.SUBVTSLOPE_SPEC))*Math.pow(10,-(I_P.VT/I_P.SUBVTSLOPE_SPEC));
		return leakage_power_inv;
	}

	/*2-Input NAND Gate Input Capacitance (F) */
	public double inputCapacitanceNAND()
	{
		double cox=3.9*I_P.E0/I_P.TOX;
		double cnmos=I_P.FSIZE*I_P.FSIZE*cox;
		double cpmos=cnmos;
		// Counts two NMOS and two PMOS gates of minimum size; unlike the inverter, no beta ratio
		// is applied.
		return (2*cnmos+2*cpmos);
	}

	/*2-Input NAND Gate Dynamic Power Dissipation (W) */
	public double dynPowerNAND()
	{
		double cNAND=inputCapacitanceNAND();
		return (0.5*I_P.A*cNAND*Math.pow(I_P.VDD,2)*I_P.F);
	}

	/*2-Input NAND Gate Leakage Power Dissipation (W) */
	public double leakagePowerNAND()
	{

		return (1.125*(1-I_P.POWER_GATING_FACTOR)*I_P.VDD*I_P.ILEAKSPEC/Math.pow(10,-(I_P.VTSPEC/I_P.SUBVTSLOPE_SPEC))*Math.pow(10,-(I_P.VT/I_P.SUBVTSLOPE_SPEC)));
		/*From static NAND gate leakage current, we are assuming a value of 1.125 for our average gate*/
	}

	/*Average Wire Capacitance (F) driven by a gate, over its fan-out. Line capacitance is due to coupling and ground capacitance.*/
	public double averageWireCap()
	{
		double w=I_P.FSIZE;
		double t=I_P.FSIZE*I_P.AR;
		double h=t;
		double s=w;

		double cg=I_P.E0*I_P.ER*(w/h+1.086*(1+0.685*Math.pow(2.718,(-t/1.343/s))-0.9964*Math.pow(2.718,(-s/1.421/h)))*Math.pow((s/(s+2*h)),0.0476)*Math.pow((t/h),0.337));
		double cm=I_P.E0*I_P.ER*(t/s*(1-1.897*Math.pow(2.718,(-h/0.31/s-t/2.474/s))+1.302*Math.pow(2.718,(-h/0.082/s))-0.1292*Math.pow(2.718,-t/1.326/s))+1.722*(1-0.6548*Math.pow(2.718,-w/0.3477/h))*Math.pow(2.718,-s/0.651/h));
		// Fan-out times average length gives gate pitches per net, and sqrt(AREA/NGATES) converts
		// them to metres. The cg and cm formulas must stay identical to those in capPerUnitLength.
		double av_wire_cap=I_P.FO*signaldist.averageWireLength()*(Math.sqrt(I_P.AREA/I_P.NGATES)*2*(cg+cm));
		return av_wire_cap;
	}

	/*Wire capacitance per unit length (F/m), ground plus coupling.*/
	public double capPerUnitLength()
	{
		double w=I_P.FSIZE;
		double t=I_P.FSIZE*I_P.AR;
		double h=t;
		double s=w;

		double cg=I_P.E0*I_P.ER*(w/h+1.086*(1+0.685*Math.pow(2.718,(-t/1.343/s))-0.9964*Math.pow(2.718,(-s/1.421/h)))*Math.pow((s/(s+2*h)),0.0476)*Math.pow((t/h),0.337));
		double cm=I_P.E0*I_P.ER*(t/s*(1-1.897*Math.pow(2.718,(-h/0.31/s-t/2.474/s))+1.302*Math.pow(2.718,(-h/0.082/s))-0.1292*Math.pow(2.718,-t/1.326/s))+1.722*(1-0.6548*Math.pow(2.718,-w/0.3477/h))*Math.pow(2.718,-s/0.651/h));
		double cap_per_unit_length=2.0*(cg+cm);
		return cap_per_unit_length;
	}

	/*Calculate resistance due to a long wire.*/
	public double wireResistance(double length,double width,double height)
	{
		/*Resistivity includes size effects from grain boundary and surface scattering.*/
		double ar=height/width;
		// I_P.R must lie below 1, otherwise alpha_size is infinite or negative.
		double alpha_size=3.8e-8/width*I_P.R/(1-I_P.R);
		double rho_size=1.67e-8*((1.0/3)/((1.0/3)-alpha_size/2+alpha_size*alpha_size-Math.pow(alpha_size,3)*Math.log(1+1/alpha_size))+3.0/8*1.2*(1-I_P.P_SIZE)*(1+ar)/ar*3.8e-8/width);
		// width*ar*width equals width*height, the wire cross-section; a zero width or height
		// divides by zero.
		return (rho_size*length/(width*ar*width));
	}
}
