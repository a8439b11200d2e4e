/*
 * Starts the program and drives its windows by pressing buttons through their own listeners,
 * checking which frames are showing and what the presets and Custom put in the fields. Forward
 * steps go from Chip Technology through System, Technology and Design Parameters, and Back steps
 * retrace them. The help test presses every "?" button in the three parameter windows and needs
 * each one to show its own dialog text.
 */
package ixmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

/** Start, the chain of windows and the help buttons, through the program's own listeners. */
public class WindowsTest {

	@After
	public void close() {
		Gui.closeAll();
	}

	/** Exactly one frame is showing, and it is the Chip Technology menu. */
	static void onlyChipTechnologyShows() {
		List<String> titles = Gui.showingTitles();
		assertEquals(1, titles.size());
		// Titles carry text before " - Chip Technology", so only the suffix is compared.
		assertTrue(titles.get(0).endsWith(" - Chip Technology"));
	}

	@Test
	public void startOpensWelcomeAndLetsSimulateOpensChipTechnology() {
		Main.main(new String[0]);
		JFrame welcome = Gui.frame("Welcome");
		Gui.press(welcome, "Let's simulate!");
		assertFalse(welcome.isShowing());
		onlyChipTechnologyShows();
	}

	@Test
	public void presetWalksForwardToDesignParametersAndBackToChipTechnology() {
		JFrame system = Gui.systemParameters("ITRS 45 nm");
		assertEquals("45", Gui.field(system, "Feature size").getText());
		Gui.press(system, "Next");
		JFrame technology = Gui.frame("Technology Parameters");
		assertTrue(Gui.hasLabel(technology, "ITRS 45 nm Technology Parameters"));
		assertEquals("0.438", Gui.field(technology, "Threshold voltage").getText());
		assertEquals("723", Gui.field(technology, "Idsat").getText());
		Gui.press(technology, "Next");
		Gui.press(Gui.frame("Design Parameters"), "Back");
		Gui.press(Gui.frame("Technology Parameters"), "Back");
		Gui.press(Gui.frame("System Parameters"), "Back");
		onlyChipTechnologyShows();
	}

	@Test
	public void customFallsToTheDefaults() {
		JFrame system = Gui.systemParameters("Custom");
		// Custom gives a feature size of 22 and a threshold voltage of 0.375, the values this test
		// takes as the defaults.
		assertEquals("22", Gui.field(system, "Feature size").getText());
		Gui.press(system, "Next");
		assertEquals("0.375", Gui.field(Gui.frame("Technology Parameters"), "Threshold voltage").getText());
	}

	@Test
	public void nextWithNothingPickedLeavesTheMenu() {
		Gui.press(Gui.chipTechnology(), "Next");
		onlyChipTechnologyShows();
	}

	@Test
	public void eachHelpButtonShowsItsOwnParameter() throws Exception {
		JFrame system = Gui.systemParameters("ITRS 22 nm");
		Gui.press(system, "?");
		assertTrue(Gui.lastMessage().contains("Feature size (nm)"));

		// Every "?" of the three windows shows a text of its own.
		Set<String> texts = new HashSet<>();
		int buttons = 0;
		for (String title : new String[] { "System Parameters", "Technology Parameters", "Design Parameters" }) {
			JFrame frame = Gui.frame(title);
			// Gui.all lists buttons depth first, so the first "?" of System Parameters is pressed
			// again; its earlier message was already removed by lastMessage, so each press is read
			// once.
			for (Button help : Gui.all(frame, Button.class))
				if (help.getLabel().equals("?")) {
					Gui.press(help);
					String text = Gui.lastMessage();
					// A message ending in "null" would mean a help text that was null when turned
					// into a string.
					assertFalse(text.endsWith("null"));
					texts.add(text);
					buttons++;
				}
			// Design Parameters is the last window, so no Next is pressed there.
			if (!title.startsWith("Design"))
				Gui.press(frame, "Next");
		}
		assertEquals(35, buttons);
		assertEquals(35, texts.size());
	}
}
