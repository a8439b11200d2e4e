package ixmero;

import javax.swing.JTextField;

/*
This class holds the input parameters of the estimate in SI units, set from the text fields of the System, Technology and Design Parameters windows, plus the constants and derived values the model classes read.
*/
public class I_P
{
	/*System parameters*/
	public static double FSIZE;/*Feature size (m)*/
	public static double NGATES;/*Number of gates*/
	public static double F;/*Clock frequency (Hz)*/
	public static double AREA;/*Die area (m^2)*/
	public static double VDD;/*Supply voltage (V)*/
	public static double K;/*Rent's constant k*/
	public static double P;/*Rent's constant p*/
	public static double NCP;/*Number of critical path gates between 2 latches*/
	public static double A;/*Average activity factor*/
	public static double STRATA;/*Number of 3D stacked device layers*/

	/*Technology parameters*/
	public static double VT;/*Threshold voltage (V)*/
	public static double IDSATSPEC;/*Saturation current of a minimum size nMOS (A)*/
	public static double ILEAKSPEC;/*Leakage current of a minimum size nMOS (A)*/
	public static double VDDSPEC;/*Vdd at which the currents are given (V)*/
	public static double VTSPEC;/*Vt at which the currents are given (V)*/
	public static double TOX;/*Effective oxide thickness (m)*/
	public static double ALPHA;/*Alpha for power-law MOSFET model*/
	public static double DRIVE_P_OVER_N;/*Ratio of pMOS and nMOS drive currents*/
	public static double SUBVTSLOPE_SPEC;/*Sub-threshold slope (V/dec)*/
	public static double ER;/*Dielectric constant of low k*/
	public static double RHO;/*Bulk resistivity of metal (ohm-m)*/
	public static double AR;/*Interconnect aspect ratio*/
	public static double R;/*Reflectivity parameter for interconnect*/
	public static double P_SIZE;/*Specularity parameter for interconnect*/
	public static double PAD_TO_PAD_D;/*Pad-to-pad distance (m)*/
	public static double PAD_LENGTH;/*Pad length (m)*/
	public static double IR_DROP_LIMIT;/*IR drop limit as a fraction of Vdd*/
	public static double DELTA_T;/*Temperature increase in stacked device layers (C)*/

	/*Design parameters*/
	public static double ROUTER_EFF;/*Router efficiency*/
	public static double FO;/*Average fan-out for logic gates*/
	public static double MARGIN;/*Fraction of clock cycle lost to skew, variability*/
	public static double D;/*Max length of H tree for clock distribution (m)*/
	public static double LATCHES_PER_BUFFER;/*Latches driven by one local clock buffer*/
	public static double CLOCK_GATING_FACTOR;/*Fraction of local clock power saved by clock gating*/
	public static double POWER_GATING_FACTOR;/*Fraction of leakage saved by power gating*/

	/*Constants*/
	public static final double E0=8.854e-12;/*Permittivity of free space (F/m)*/
	public static final double TZ=1;/*Gate pitches between adjacent strata*/
	public static final double CLOCK_FACTOR=1;/*Latches per critical path*/

	/*Derived parameters*/
	public static double KAI;/*Point-to-point to net length, 4/(FO+3)*/
	public static double BETA_RATIO_INVERTER;/*pMOS over nMOS width of the inverter*/

	/*Sets every parameter from the live text fields of the three windows, in the order of their PassTextFields.*/
	public static void set(PassTextFields input1, PassTextFields input2, PassTextFields input3)
	{
		FSIZE=value(input1.textField1())*1e-9;
		NGATES=value(input1.textField2())*1e6;
		F=value(input1.textField3())*1e9;
		AREA=value(input1.textField4())*1e-6;
		VDD=value(input1.textField5());
		K=value(input1.textField6());
		P=value(input1.textField7());
		NCP=value(input1.textField8());
		A=value(input1.textField9());
		STRATA=value(input1.textField10());

		VT=value(input2.textField1());
		/*uA/um is A/m: times the feature size gives the current of a minimum width device*/
		IDSATSPEC=value(input2.textField2())*FSIZE;
		ILEAKSPEC=value(input2.textField3())*FSIZE;
		VDDSPEC=value(input2.textField4());
		VTSPEC=value(input2.textField5());
		TOX=value(input2.textField6())*1e-9;
		ALPHA=value(input2.textField7());
		DRIVE_P_OVER_N=value(input2.textField8());
		SUBVTSLOPE_SPEC=value(input2.textField9());
		ER=value(input2.textField10());
		RHO=value(input2.textField11())*1e-8;
		AR=value(input2.textField12());
		R=value(input2.textField13());
		P_SIZE=value(input2.textField14());
		PAD_TO_PAD_D=value(input2.textField15())*1e-6;
		PAD_LENGTH=value(input2.textField16())*1e-6;
		IR_DROP_LIMIT=value(input2.textField17());
		DELTA_T=value(input2.textField18());

		ROUTER_EFF=value(input3.textField1());
		FO=value(input3.textField2());
		MARGIN=value(input3.textField3());
		D=value(input3.textField4())*1e-3;
		LATCHES_PER_BUFFER=value(input3.textField5());
		CLOCK_GATING_FACTOR=value(input3.textField7());
		POWER_GATING_FACTOR=value(input3.textField8());

		KAI=4/(FO+3);
		BETA_RATIO_INVERTER=1/DRIVE_P_OVER_N;
	}

	private static double value(JTextField field)
	{
		return Double.parseDouble(field.getText().trim());
	}
}
