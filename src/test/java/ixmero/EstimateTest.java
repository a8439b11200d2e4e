/*
 * Presses Done on Design Parameters and checks the rules the estimate rests on, both in written
 * reports and in the model objects themselves. value pulls a figure from a report line by its
 * label, and estimate builds fresh windows for the 22 nm defaults with one System field changed,
 * so two reports differ in one input only. I_P holds static state, so each test sets it, through
 * I_P.set, estimate or direct assignment, before building any model object. Later tests overwrite
 * whatever earlier ones set.
 */
package ixmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

/** Done on Design Parameters, and the rules the estimate rests on. */
public class EstimateTest {

	/**
	 * JUnit runs this after every test, whether it passed or failed.
	 */
	@After
	public void close() {
		Gui.closeAll();
	}

	/** The figure on the report's line that starts with label. */
	static double value(String report, String label) {
		// (?m) lets ^ match at each line start, and Pattern.quote keeps the label literal. The
		// label Pitch therefore matches only the local tier's line, not Tier 1 pitch.
		Matcher m = Pattern.compile("(?m)^" + Pattern.quote(label) + ": (\\S+)").matcher(report);
		// A missing label fails with the label as message, instead of group throwing.
		assertTrue(label, m.find());
		// The figure runs up to the first space, e.g. 44.00 from the line Pitch: 44.00 nm.
		return Double.parseDouble(m.group(1));
	}

	/** The report for ITRS 22 nm with its defaults, with one System Parameters field changed. */
	static String estimate(int systemField, String text) throws Exception {
		// Each call builds new windows, so a field changed here does not carry into the next call.
		Input1Window system = new Input1Window("ITRS 22 nm", "");
		PassTextFields input1 = system.passTextFields_Input1Window();
		(systemField == 3 ? input1.textField3() : input1.textField10()).setText(text);
		return ActionListenerInput3Window.estimate(input1, new Input2Window("ITRS 22 nm", "").passTextFields_Input2Window(),
				new Input3Window("ITRS 22 nm", "").passTextFields_Input3Window());
	}

	@Test
	public void doneWritesTheReportOfTheValuesOnScreen() throws Exception {
		// The report goes to a temporary file that is removed when the JVM exits.
		File output = File.createTempFile("report", ".txt");
		output.deleteOnExit();
		JFrame design = Gui.designParameters("ITRS 22 nm");
		// The output field is found by its default text and pointed at the temporary file.
		Gui.fieldWithText(design, "C:\\Users\\Public\\output").setText(output.getPath());
		Gui.press(design, "Done");
		assertEquals("The results were written to " + output.getPath(), Gui.lastMessage());
		// Done must also leave the Design Parameters frame closed.
		assertFalse(design.isShowing());

		String report = new String(Files.readAllBytes(output.toPath()));
		// For these defaults the local pitch must come out at 44 nm.
		assertEquals(44, value(report, "Pitch"), 1e-9);
		double width = value(report, "NAND gate width");
		assertTrue(width >= 2 && width <= 10);
		double total = value(report, "Total power");
		assertTrue(total > 1 && total < 10);
		// The four power lines must add up to the total within 0.1%, which absorbs the four-figure
		// rounding of each line.
		assertEquals(total, value(report, "Power of logic gates") + value(report, "Power of signal wires")
				+ value(report, "Power of clock") + value(report, "Power of repeaters"), total * 1e-3);
		// Every tier without repeaters must use at most all of its routing room.
		assertTrue(value(report, "Tiers without repeaters") >= 3);
		for (int i = 1; i <= value(report, "Tiers without repeaters"); i++)
			assertTrue(value(report, "Tier " + i + " wire efficiency") <= 1);
		assertTrue(value(report, "Levels with repeaters") >= 1);
	}

	@Test
	public void fasterClockTakesMorePowerAndMoreStrataFewerTiers() throws Exception {
		// A 1 GHz clock is the baseline. Doubling it must raise total power, and two strata
		// instead of the default must leave fewer tiers without repeaters.
		String base = estimate(3, "1");
		assertTrue(value(estimate(3, "2"), "Total power") > value(base, "Total power"));
		assertTrue(value(estimate(10, "2"), "Tiers without repeaters") < value(base, "Tiers without repeaters"));
	}

	@Test
	public void powerIterationStopsOnceTheTotalSettles() throws Exception {
		// The first pass adds the repeaters' power; a later one finds it changed by under 0.1%.
		double passes = value(estimate(3, "1"), "Power iterations");
		// Under 20 shows the loop ended on the 0.1% test rather than the pass limit.
		assertTrue(passes >= 2 && passes < 20);
	}

	@Test
	public void levelsWithRepeatersKeepToThePowerAndWiringLeftForThem() throws Exception {
		// ITRS 15 nm with a router efficiency of 0.04: levels of little power and little wiring room.
		I_P.set(new Input1Window("ITRS 15 nm", "").passTextFields_Input1Window(), new Input2Window("ITRS 15 nm", "").passTextFields_Input2Window(),
				new Input3Window("ITRS 15 nm", "").passTextFields_Input3Window());
		// Built in the same order as estimate, so base is the total before any repeater power.
		WireLengthDistribution distribution = new WireLengthDistribution();
		LibraryCells library = new LibraryCells(distribution);
		LogicGates gates = new LogicGates(library);
		PowerEstimation power = new PowerEstimation(library, distribution, gates);
		double base = power.powerNANDGates() + power.totalInterconnectPower() + power.clockPower();
		LocalInterconnects local = new LocalInterconnects(library, distribution, gates, power, base, 0);
		// Set after LocalInterconnects, so only the global tier and the levels built from it see
		// the reduced efficiency.
		I_P.ROUTER_EFF = 0.04;
		// The first power pass leaves the repeaters no power, so no level is added.
		GlobalInterconnects global = new GlobalInterconnects(library, distribution, power, base);
		SemiGlobalWires_Post post = new SemiGlobalWires_Post(library, gates, distribution, local, global);
		// With base as the total the repeaters get no power, so the stratum's repeaters must be
		// the global tier's alone.
		assertEquals(global.numberRepeatersGlobal(), post.totalNumberRepeatersStratum(), 0);

		// With power to spare, each level holds shorter wires until none fit.
		global = new GlobalInterconnects(library, distribution, power, base + 100);
		double[] lengths = new SemiGlobalWires_Post(library, gates, distribution, local, global).lengthMaxRepeaters();
		// Index 0 is the longest wire and 1 the global tier's shortest, so the check starts at 2
		// and stops at the first zero entry.
		for (int i = 2; lengths[i] > 0; i++)
			assertTrue(lengths[i] < lengths[i - 1]);
	}

	@Test
	public void distributionMatchesDavisTotalAndHoldsItsBounds() {
		// A million gates on one stratum, fan-out 3 and Rent constants k=4 and p=0.6.
		I_P.NGATES = 1e6;
		I_P.STRATA = 1;
		I_P.FO = 3;
		I_P.K = 4;
		I_P.P = 0.6;
		WireLengthDistribution distribution = new WireLengthDistribution();
		// alpha = 3/(3+1) = 0.75; 1e6^-0.4 is about 0.00398, so the total is about 3e6 × 0.99602 ≈
		// 2.988e6 wires.
		double total = 0.75 * 4 * 1e6 * (1 - Math.pow(1e6, -0.4));
		// 2 × sqrt(1e6) - 2 = 1998; one stratum adds no TZ.
		assertEquals(1998, distribution.longestWire(), 0);
		assertEquals(total, distribution.numberInterconnectsPerStratum(1998), 0.03 * total);
		// Lengths past the longest are held at 1998.
		assertEquals(distribution.numberInterconnectsPerStratum(1998), distribution.numberInterconnectsPerStratum(1e9), 0);
		// 0.5 floors to index 0, which holds no wires.
		assertEquals(0, distribution.numberInterconnectsPerStratum(0.5), 0);
		// 10.7 floors to length 10.
		assertEquals(distribution.numberInterconnectsPerStratum(10), distribution.numberInterconnectsPerStratum(10.7), 0);
		double average = distribution.cumulativeInterconnectLengthPerStratum(1998) / distribution.numberInterconnectsPerStratum(1998);
		assertEquals(average, distribution.averageWireLength(), 1e-9);

		I_P.STRATA = 2;
		// Two strata leave 5e5 gates each: round(2 × 707.1 - 2 + 1) = 1413.
		distribution = new WireLengthDistribution();
		// Half the gates a stratum, with one TZ between the two strata.
		assertEquals(Math.round(2 * Math.sqrt(5e5) - 2 + 1), distribution.longestWire(), 0);
		// The whole-die length is the per-stratum length times STRATA, here 2.
		assertEquals(2 * distribution.cumulativeInterconnectLengthPerStratum(500), distribution.cumulativeInterconnectLength(500), 1e-6);
	}

	@Test
	public void globalTierTakesItsPowerGridAndClockShares() throws Exception {
		// Run only to load I_P with the 22 nm defaults and a 1 GHz clock.
		estimate(3, "1");
		WireLengthDistribution distribution = new WireLengthDistribution();
		LibraryCells library = new LibraryCells(distribution);
		PowerEstimation power = new PowerEstimation(library, distribution, new LogicGates(library));
		// The total of 3 W is passed directly, so the repeaters get 3 W minus gates, wires and
		// clock.
		GlobalInterconnects global = new GlobalInterconnects(library, distribution, power, 3);
		double p = global.pitchRepeaters()[0];
		double eta = global.wireEfficiencyRepeaters()[0];
		assertEquals(0.75 * p / I_P.D, global.ew_clock, 1e-15);
		assertEquals(I_P.ROUTER_EFF - global.ew_power - global.ew_clock, eta, 1e-12);
		assertEquals(3 - power.totalInterconnectPower() - power.powerNANDGates() - power.clockPower(), global.maxPowerRepeaters(), 1e-12);
		// The grid carries the current of the total power: twice the power, twice the share.
		assertEquals(2 * global.ew_power, new GlobalInterconnects(library, distribution, power, 6).ew_power, 1e-12);

		// l_min is the shortest length from which all wires up to the longest fit the tier.
		double lmax = global.lengthMaxRepeaters()[0];
		// l_min is the first length whose wires, from it up to the longest, fit under the supply,
		// so one length shorter must no longer fit.
		double lmin = global.lengthMaxRepeaters()[1];
		double supply = eta * 2 * I_P.AREA / I_P.KAI / p / Math.sqrt(I_P.AREA / I_P.NGATES);
		assertTrue(distribution.cumulativeInterconnectLengthPerStratum(lmax) - distribution.cumulativeInterconnectLengthPerStratum(lmin) < supply);
		assertTrue(distribution.cumulativeInterconnectLengthPerStratum(lmax) - distribution.cumulativeInterconnectLengthPerStratum(lmin - 1) >= supply);
		// Some repeaters are placed, and each is at least minimum size.
		assertTrue(global.numberRepeatersGlobal() > 0 && global.sizeRepeatersGlobal() >= 1);
	}
}
