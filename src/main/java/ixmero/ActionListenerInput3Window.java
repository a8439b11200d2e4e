/*
 * Reacts to the buttons of the Design Parameters window and holds the estimate that both this
 * window and the sweep use. The constructor stores the three windows' field holders, the
 * technology type and path, and registers this listener on Done, Save and the sweep button,
 * handing Back to an ActionListenerInput1Window. actionPerformed tells Done and Save apart by
 * identity, so any other button registered here opens Sweep Parameters. estimate loads I_P from
 * the fields and builds the model objects in dependency order. It then iterates the total power
 * with the repeaters and formats the report that Done writes and the sweep appends once for each
 * value.
 */
package ixmero;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Handles the Design Parameters buttons: Done runs the estimate and writes the report, Save
 * writes the parameters to a file, Yes opens Sweep Parameters and Back returns to Technology
 * Parameters.
 */
public class ActionListenerInput3Window implements ActionListener {

	/**
	 * Field holders of the System, Technology and Design Parameters windows; Save and estimate
	 * read their live text at the moment of the press, not at construction.
	 */
	PassTextFields input1WindowNew;
	PassTextFields input2WindowNew;
	PassTextFields input3WindowNew;
	/**
	 * Replaced by a new panel on each press of the sweep button.
	 */
	Input4Window menu4;
	String typeNew;
	String pathNew;
	/**
	 * Kept only to tell Done and Save apart in actionPerformed; button4 is not stored, so its
	 * presses reach the last branch.
	 */
	Button buttonDone;
	Button buttonSave;

	/**
	 * button1 is Done, button2 Back, button3 Save and button4 opens the sweep; this listener is
	 * never registered on button2.
	 */
	public ActionListenerInput3Window(Button button1, Button button2, Button button3, Button button4,
			PassTextFields input1Window, PassTextFields input2Window, PassTextFields input3Window, String type, String path) {
		button1.addActionListener(this);
		buttonDone = button1;
		button3.addActionListener(this);
		buttonSave = button3;
		button4.addActionListener(this);
		input1WindowNew = input1Window;
		input2WindowNew = input2Window;
		input3WindowNew = input3Window;
		typeNew = type;
		pathNew = path;
		// Back reopens Technology Parameters through the first branch of ActionListenerInput1Window;
		// its second button is never shown.
		new ActionListenerInput1Window(button2, new Button(), input1Window, type, path);
	}

	public void actionPerformed(ActionEvent e) {
		// The cast holds because only AWT Buttons are registered with this listener.
		Button b = (Button) e.getSource();
		if (b == buttonDone) {
			// Design field 9 holds the report path; FileWriter replaces any existing file there.
			String output = input3WindowNew.textField9().getText();
			// try-with-resources closes the writer, and so flushes the report, before the success
			// message is shown.
			try (PrintWriter out = new PrintWriter(new FileWriter(output))) {
				out.print(estimate(input1WindowNew, input2WindowNew, input3WindowNew));
			} catch (IOException e1) {
				JOptionPane.showMessageDialog(null, "Cannot write the output file " + output + ": " + e1.getMessage());
				// Returning skips the success message, so only the error is shown.
				return;
			}
			JOptionPane.showMessageDialog(null, "The results were written to " + output);
		} else if (b == buttonSave) {
			// One value a line, in the order the windows read a loaded file: System fields 1-10,
			// Technology fields 1-18, Design fields 1-5 and 7.
			PassTextFields in1 = input1WindowNew, in2 = input2WindowNew, in3 = input3WindowNew;
			JTextField[] fields = { in1.textField1(), in1.textField2(), in1.textField3(), in1.textField4(), in1.textField5(),
					in1.textField6(), in1.textField7(), in1.textField8(), in1.textField9(), in1.textField10(),
					in2.textField1(), in2.textField2(), in2.textField3(), in2.textField4(), in2.textField5(), in2.textField6(),
					in2.textField7(), in2.textField8(), in2.textField9(), in2.textField10(), in2.textField11(), in2.textField12(),
					in2.textField13(), in2.textField14(), in2.textField15(), in2.textField16(), in2.textField17(), in2.textField18(),
					in3.textField1(), in3.textField2(), in3.textField3(), in3.textField4(), in3.textField5(), in3.textField7() };
			// Design field 10 holds the parameter file's path, separate from the report path in
			// field 9.
			String save = in3.textField10().getText();
			try (PrintWriter out = new PrintWriter(new FileWriter(save))) {
				for (JTextField field : fields)
					out.println(field.getText());
			} catch (IOException e1) {
				JOptionPane.showMessageDialog(null, "Cannot write the file " + save + ": " + e1.getMessage());
			}
		} else {
			JFrame frame1 = new JFrame();
			frame1.setSize(640, 260);
			frame1.setTitle("Sweep Parameters");
			frame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			try {
				// The sweep panel is built for the same technology type and path as this window.
				menu4 = new Input4Window(typeNew, pathNew);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			frame1.add(menu4);
			frame1.setLocationRelativeTo(null); //places frame in center of screen
			frame1.setVisible(true);
			Button buttonMenu = menu4.input4WindowButton();
			Button buttonBack = menu4.input4WindowButtonBack();
			// Registered before ActionListenerInput4Window's listener on the same button, so Back
			// disposes the sweep frame before Design Parameters reopens.
			new CloseListener(frame1, buttonBack);
			// The sweep gets the same three field holders, so it edits and reads the fields of the
			// windows already open.
			new ActionListenerInput4Window(buttonMenu, buttonBack, input1WindowNew, input2WindowNew, input3WindowNew, menu4, typeNew, pathNew);
		}
	}

	/**
	 * Runs the estimate with the values in the three windows' fields and returns the report. The
	 * total power is iterated with the repeaters' power and number until it changes by under
	 * 0.1%, 20 passes at most.
	 */
	static String estimate(PassTextFields input1, PassTextFields input2, PassTextFields input3) {
		// I_P.set parses every field into static values that the model classes read, so every
		// object below must be built after it; a non-numeric field throws NumberFormatException
		// out of estimate.
		I_P.set(input1, input2, input3);
		// Each model object takes the ones built before it, so this order is fixed.
		WireLengthDistribution wireLengthDistribution = new WireLengthDistribution();
		LibraryCells library = new LibraryCells(wireLengthDistribution);
		LogicGates logicGates = new LogicGates(library);
		PowerEstimation powerEstimation = new PowerEstimation(library, wireLengthDistribution, logicGates);
		// Gate, wire and clock power do not depend on the repeaters, so they are computed once,
		// outside the loop.
		double powerGates = powerEstimation.powerNANDGates();
		double powerWires = powerEstimation.totalInterconnectPower();
		double powerClock = powerEstimation.clockPower();
		double powerIterate = powerGates + powerWires + powerClock;
		// The first pass starts with no repeaters and a total without their power.
		double repeaters = 0;
		LocalInterconnects local;
		SemiGlobalWires_Pre pre;
		SemiGlobalWires_Post post;
		int passes = 0;
		boolean stop;
		do {
			// Each pass rebuilds the tiers from the previous pass's total and repeater count;
			// GlobalInterconnects gives the repeaters whatever power is left above gates, wires
			// and clock, which is zero on the first pass.
			local = new LocalInterconnects(library, wireLengthDistribution, logicGates, powerEstimation, powerIterate, repeaters);
			pre = new SemiGlobalWires_Pre(library, wireLengthDistribution, local, repeaters);
			GlobalInterconnects global = new GlobalInterconnects(library, wireLengthDistribution, powerEstimation, powerIterate);
			post = new SemiGlobalWires_Post(library, logicGates, wireLengthDistribution, local, global);
			double total = powerGates + powerWires + powerClock + post.leakagePowerRepeaters() + post.dynamicPowerRepeaters();
			// Relative test: with powerIterate 2.000 W and a total of 2.0015 W the change is
			// 0.0015, under 0.002, so the loop stops, while 2.003 W goes on. With powerIterate
			// zero the test is never true, and all 20 passes run.
			stop = Math.abs(total - powerIterate) < 0.001 * powerIterate;
			// The new total feeds the next pass and is the one reported, even when the loop ends
			// at 20 passes without settling.
			powerIterate = total;
			repeaters = post.totalNumberRepeatersStratum();
			passes++;
		} while (!stop && passes < 20);

		StringBuilder report = new StringBuilder();
		// Areas are scaled by 1e6 from square metres to square millimetres.
		line(report, "NAND gate width", logicGates.gateWidthNAND(), "minimum sizes");
		line(report, "Logic gate area per stratum", logicGates.areaLogicGatesPerStratum() * 1e6, "sq. mm");
		line(report, "Power of logic gates", powerGates, "W");
		line(report, "Power of signal wires", powerWires, "W");
		line(report, "Power of clock", powerClock, "W");
		// Repeater power comes from the last pass's post object, the same one that made the
		// reported total.
		line(report, "Power of repeaters", post.leakagePowerRepeaters() + post.dynamicPowerRepeaters(), "W");
		line(report, "Total power", powerIterate, "W");
		report.append(String.format("Power iterations: %d%n", passes));
		report.append(String.format("%nLocal tier%n"));
		// Index 0 of the local arrays is the local tier; the pitch in metres is shown in
		// nanometres.
		line(report, "Pitch", local.pitch[0] * 1e9, "nm");
		line(report, "Longest wire", local.lengthMax[0], "gate pitches");
		line(report, "Wire efficiency", local.wireEfficiency[0], "");
		line(report, "Power grid pitch px", local.px * 1e6, "um");
		line(report, "Power grid pitch py", local.py * 1e6, "um");
		line(report, "Power/ground vias", local.nv_power_ground, "");
		report.append(String.format("%nTiers without repeaters: %d%n", pre.numberTiers));
		// The tiers without repeaters sit at indexes 1 to numberTiers, so the loop starts at 1;
		// with numberTiers zero no tier lines are written.
		for (int i = 1; i <= pre.numberTiers; i++) {
			line(report, "Tier " + i + " pitch", pre.pitch[i] * 1e9, "nm");
			line(report, "Tier " + i + " longest wire", pre.lengthMax[i], "gate pitches");
			line(report, "Tier " + i + " wire efficiency", pre.wireEfficiency[i], "");
		}
		double[] pitch = post.pitchRepeaters();
		// The pitch array ends at its first zero entry, so pitches {p0, p1, 0, ...} give 2 levels.
		int levels = 0;
		while (pitch[levels] > 0)
			levels++;
		report.append(String.format("%nLevels with repeaters: %d%n", levels));
		for (int i = 0; i < levels; i++) {
			line(report, "Level " + (i + 1) + " pitch", pitch[i] * 1e9, "nm");
			line(report, "Level " + (i + 1) + " longest wire", post.lengthMaxRepeaters()[i], "gate pitches");
			line(report, "Level " + (i + 1) + " wire efficiency", post.wireEfficiencyRepeaters()[i], "");
		}
		line(report, "Number of repeaters", post.totalNumberRepeaters(), "");
		line(report, "Area of repeaters", post.totalAreaRepeaters() * 1e6, "sq. mm");
		return report.toString();
	}

	/**
	 * %.4g gives four significant figures: 0.0123456 prints as 0.01235, 1234567 as 1.235e+06 and
	 * 44 as 44.00; an empty unit leaves a trailing space.
	 */
	private static void line(StringBuilder report, String label, double value, String unit) {
		report.append(String.format("%s: %.4g %s%n", label, value, unit));
	}
}
