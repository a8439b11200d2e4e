/*
 * Saves edited values from Design Parameters to a temporary file, then starts the program afresh
 * and loads that file through the Chip Technology menu. It checks that each edited value, and one
 * value that was never typed, come back in the three windows. It then deletes the file while the
 * loaded windows are open, so Next and Back must report the missing file in a dialog.
 */
package ixmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

/** Save on Design Parameters, then the load entry of the Chip Technology menu. */
public class SaveLoadTest {

	@After
	public void close() {
		// Disposes every frame and empties the dialog messages, so the next test starts with no
		// windows and no stale message.
		Gui.closeAll();
	}

	@Test
	public void savedValuesComeBackThroughTheLoadEntry() throws Exception {
		File saved = File.createTempFile("parameters", ".txt");
		saved.deleteOnExit();
		JFrame system = Gui.systemParameters("ITRS 32 nm");
		Gui.field(system, "Number of gates").setText("150");
		Gui.press(system, "Next");
		JFrame technology = Gui.frame("Technology Parameters");
		Gui.field(technology, "Vdd for above").setText("0.66");
		Gui.field(technology, "Temperature increase").setText("25");
		Gui.press(technology, "Next");
		JFrame design = Gui.frame("Design Parameters");
		Gui.field(design, "Average fan-out").setText("2.5");
		Gui.field(design, "Fraction of local clock power").setText("0.4");
		Gui.fieldWithText(design, "C:\\Users\\Public\\save").setText(saved.getPath());
		Gui.press(design, "Save");
		assertEquals(34, Files.readAllLines(saved.toPath()).size());
		// Disposing all frames here makes the load start from a fresh Welcome window instead of
		// reusing the open ones.
		Gui.closeAll();

		JFrame menu = Gui.chipTechnology();
		Gui.select(menu, "Load previously created technology (Input file location in box below)");
		Gui.fieldWithText(menu, "C:").setText(saved.getPath());
		Gui.press(menu, "Next");
		system = Gui.frame("System Parameters");
		assertEquals(List.of("32", "150"), List.of(Gui.field(system, "Feature size").getText(), Gui.field(system, "Number of gates").getText()));
		Gui.press(system, "Next");
		technology = Gui.frame("Technology Parameters");
		// Threshold voltage was never typed, so 0.419 is expected to come back as the preset set
		// it.
		assertEquals(List.of("0.419", "0.66", "25"), List.of(Gui.field(technology, "Threshold voltage").getText(),
				Gui.field(technology, "Vdd for above").getText(), Gui.field(technology, "Temperature increase").getText()));
		Gui.press(technology, "Next");
		design = Gui.frame("Design Parameters");
		assertEquals(List.of("2.5", "0.4"), List.of(Gui.field(design, "Average fan-out").getText(),
				Gui.field(design, "Fraction of local clock power").getText()));
		Gui.press(design, "Back");
		Gui.frame("Technology Parameters");

		// With the file gone, Next and Back say so and show their window again.
		List<String> lines = Files.readAllLines(saved.toPath());
		// The lines were read first so the file can be written back for the System Parameters
		// check below.
		saved.delete();
		for (String label : List.of("Next", "Back")) {
			// Gui.frame looks the window up again on each pass and fails unless exactly one
			// showing frame has that title.
			Gui.press(Gui.frame("Technology Parameters"), label);
			assertTrue(Gui.lastMessage().contains(saved.getName()));
		}
		Files.write(saved.toPath(), lines);
		Gui.press(Gui.frame("Technology Parameters"), "Back");
		saved.delete();
		Gui.press(Gui.frame("System Parameters"), "Next");
		assertTrue(Gui.lastMessage().contains(saved.getName()));
		assertEquals(1, Gui.showingTitles().size());
		Gui.frame("System Parameters");
	}
}
