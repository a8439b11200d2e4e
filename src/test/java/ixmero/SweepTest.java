/*
 * Drives Sweep Parameters through the sweep helper, which walks the ITRS 22 nm preset to Design
 * Parameters, points the output field at a given file and presses Yes. The tests check that Done
 * writes one report per swept value, that it does nothing without a parameter or with a zero step,
 * and that Back returns to Design Parameters.
 */
package ixmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

/** Sweep Parameters, opened by "Yes" on Design Parameters. */
public class SweepTest {

	@After
	public void close() {
		Gui.closeAll();
	}

	static JFrame sweep(File output) {
		JFrame design = Gui.designParameters("ITRS 22 nm");
		Gui.fieldWithText(design, "C:\\Users\\Public\\output").setText(output.getPath());
		Gui.press(design, "Yes");
		return Gui.frame("Sweep Parameters");
	}

	@Test
	public void doneWritesOneReportPerValue() throws Exception {
		File output = File.createTempFile("sweep", ".txt");
		output.deleteOnExit();
		JFrame sweep = sweep(output);
		Gui.select(sweep, "Number of gates (M)");
		// The fields are found by their default texts; with 100, 100 and 200 the sweep gives two
		// reports, for 100.0 and 200.0.
		Gui.fieldWithText(sweep, "2.0").setText("100");
		Gui.fieldWithText(sweep, "0.5").setText("100");
		Gui.fieldWithText(sweep, "3.0").setText("200");
		Gui.press(sweep, "Done");
		assertEquals("The results were written to " + output.getPath(), Gui.lastMessage());

		// The zero-width lookahead splits before each heading line without consuming it, so each
		// piece keeps its heading and no empty piece comes first.
		String[] reports = new String(Files.readAllBytes(output.toPath())).split("(?m)^(?=Number of gates \\(M\\) = )");
		assertEquals(2, reports.length);
		assertTrue(reports[0].startsWith("Number of gates (M) = 100.0"));
		assertTrue(reports[1].startsWith("Number of gates (M) = 200.0"));
		assertTrue(EstimateTest.value(reports[1], "Total power") > EstimateTest.value(reports[0], "Total power"));
	}

	@Test
	public void nothingRunsWithoutAParameterOrAPositiveStep() throws Exception {
		File output = File.createTempFile("sweep", ".txt");
		// The file is deleted so that its absence at the end shows Done wrote nothing.
		output.delete();
		JFrame sweep = sweep(output);
		Gui.press(sweep, "Done");
		assertTrue(sweep.isShowing());
		Gui.select(sweep, "Clock frequency (GHz)");
		Gui.fieldWithText(sweep, "0.5").setText("0");
		Gui.press(sweep, "Done");
		assertTrue(sweep.isShowing());
		assertFalse(output.exists());
	}

	@Test
	public void backReturnsToDesignParameters() throws Exception {
		Gui.press(sweep(File.createTempFile("sweep", ".txt")), "Back");
		Gui.frame("Design Parameters");
	}
}
