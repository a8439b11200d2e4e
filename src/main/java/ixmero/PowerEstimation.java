package ixmero;

/*
This export class is used to calculate power used for the following purposes:
1. Interconnect power
2. Logic gate power
3. Clock power calculations
*/
public class PowerEstimation
{
	private WireLengthDistribution wireLengthDistribution;
	private LibraryCells library;
	private LogicGates logicGates;

	public PowerEstimation(LibraryCells givenLibrary,WireLengthDistribution givenWireLengthDistribution,LogicGates givenLogicGates)
	{
		wireLengthDistribution=givenWireLengthDistribution;
		library=givenLibrary;
		logicGates=givenLogicGates;
	}

	/*Calculate the dynamic power of all signal interconnects (W) from their total length.*/

	public double totalInterconnectPower()
	{
		// Total length in gate pitches up to the longest wire; sqrt(AREA/NGATES) below converts it
		// to metres.
		double totalWireLength=wireLengthDistribution.cumulativeInterconnectLength(wireLengthDistribution.longestWire());
		// The 4/(FO+3) factor is 1 at FO=1 and 0.5 at FO=5.
		double interconnectPower=0.5*I_P.A*4/(I_P.FO+3)*totalWireLength*Math.sqrt(I_P.AREA/I_P.NGATES)*library.capPerUnitLength()*I_P.VDD*I_P.VDD*I_P.F;
		return interconnectPower;
	}
	/*Calculate logic gate dynamic and leakage power using input parameters*/
	public double powerNANDGates()
	{
		// Every gate is counted at the width found by gateWidthNAND, which reruns its search on
		// each call.
		return ((library.dynPowerNAND()+library.leakagePowerNAND())*I_P.NGATES*logicGates.gateWidthNAND());
	}

	/*Calculate clock power including clock buffer, clock wiring, and latches.*/
	public double clockPower()
	{
		/*Calculate the number of Latches from the clock factor and the number of gates per critical path*/
		double nLatches=I_P.CLOCK_FACTOR*I_P.NGATES/I_P.NCP;
		/*Capacitance of the latches*/
		double cLatches=nLatches*logicGates.gateWidthNAND()*2*library.inputCapacitanceInverter();
		/*Capacitance of the local clock wiring*/
		double cLocalClock=Math.sqrt(I_P.AREA*nLatches/I_P.LATCHES_PER_BUFFER)*library.capPerUnitLength();
		// Buffer capacitance is fixed at 33% of the wiring plus latch load it drives.
		double cLocalClockBuffer=0.33*(cLocalClock+cLatches);
		// The dynamic part has no activity factor and no 0.5. Leakage counts buffer capacitance in
		// minimum inverters, and CLOCK_GATING_FACTOR scales both parts.
		double clockPowerCalculated=((cLatches+cLocalClock+cLocalClockBuffer)*Math.pow(I_P.VDD,2)*I_P.F+cLocalClockBuffer/library.inputCapacitanceInverter()*library.leakagepowercalcInverter())*(1-I_P.CLOCK_GATING_FACTOR);
		return clockPowerCalculated;
	}
}
