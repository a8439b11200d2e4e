package ixmero;

import javax.swing.JOptionPane;

/*
This export class is used to calculate 2-input NAND width. It is used as a unit gate for all purposes of the interconnect and power calculations. It also estimates the area of the logic gates per stratum.
*/
public class LogicGates
{
	private int reach_clock_frequency_flag;
	private LibraryCells library;

	private double wNAND;
	public LogicGates(LibraryCells givenLibrary)
	{
		library=givenLibrary;
		// gateWidthNAND sets the flag that reachClockFrequency reads, so it must run first; an
		// unreachable frequency ends the program here.
		gateWidthNAND();
		reachClockFrequency();
	}

	/*Gradually increase the width of the NAND gate to achieve the desired clock frequency, using the driver resistance, the gate load and the average wire capacitance.*/

	public double gateWidthNAND()
	{
		// Tries widths 1 to 39. When none is fast enough, wNAND is 0 and the flag stays 1.
		for (double wgate=1;wgate<40;wgate++)
		{
			double rnmos,rpmos,tnmos,tpmos,td;
			/*Driver resistance for logic gates*/
			rnmos=library.outputResistanceInverter();
			rpmos=rnmos*I_P.BETA_RATIO_INVERTER;

			// The gate-load term rnmos/wgate*cin*wgate*FO does not depend on wgate; only the wire
			// term shrinks. Widening therefore approaches a ceiling set by the gate load and
			// cannot pass it.
			tnmos=(1/(1-I_P.MARGIN)*I_P.NCP*(0.7*1.5*rnmos/wgate*(library.inputCapacitanceNAND()*wgate*I_P.FO+library.averageWireCap())));
			tpmos=(1/(1-I_P.MARGIN)*I_P.NCP*(0.7*rpmos/wgate*(library.inputCapacitanceNAND()*wgate*I_P.FO+library.averageWireCap())));
			td=0.5*(tnmos+tpmos);
			double allowed_clock_frequency=1/td;
			if (allowed_clock_frequency>=I_P.F)
				{
				wNAND=wgate;
				reach_clock_frequency_flag=0;
				break;
			}
			reach_clock_frequency_flag=1;
			wNAND=0;
		}
		// Each call reruns the search and resets wNAND and the flag, and other classes call it
		// repeatedly.
		return wNAND;
	}
	public int reachClockFrequency()
	{
		if (reach_clock_frequency_flag==1)
			{
			JOptionPane.showMessageDialog(null, "Cannot reach the specified clock frequency for these input parameters. Try increasing the die area, adding more pipelining or reducing the frequency.");
			System.exit(0);
		}
		return reach_clock_frequency_flag;
	}
	/*Estimate area taken by logic gates per stratum.*/
	public double areaLogicGatesPerStratum()
	{
		/*Divide by I_P.STRATA as NGATES is spread over all the layers*/
		double areaGatesPerStratum=library.areacalcNAND(wNAND)*I_P.NGATES/I_P.STRATA;
		// Uses the wNAND stored by the last search.
		if (areaGatesPerStratum>I_P.AREA/I_P.STRATA)
			{
			JOptionPane.showMessageDialog(null, "Cannot reach the specified clock frequency for these input parameters. Try increasing the die area, adding more pipelining or reducing the frequency.");
			System.exit(0);
		}
		return areaGatesPerStratum;
	}
}
