/*
 * Listens on the two buttons of the technology-parameters panel and builds the neighbouring step's
 * frame for whichever one fired. The first button moves forward to the design-parameters panel. It
 * attaches a CloseListener to that panel's next, back and run-multiple buttons, plus an
 * ActionListenerInput3Window that receives the text fields of both earlier steps and its own. The
 * other button moves back, rebuilding the system-parameters panel from the stored type and path
 * and wiring it to a fresh ActionListenerInput1Window, so the steps can be walked in either
 * direction repeatedly. If either panel constructor fails on a missing file, the current window is
 * shown again and the step stops.
 */
package ixmero;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class ActionListenerInput2Window implements ActionListener {

	PassTextFields input1WindowNew;
	PassTextFields input2WindowNew;
	Input1Window menu1;
	Input3Window menu3;
	InputDropdownMenu menu5New;
	String typeNew;
	String pathNew;
	Button buttonTemp;

	public ActionListenerInput2Window(Button button1, Button button2, PassTextFields input1Window,
			PassTextFields input2Window, String type, String path) {
		button1.addActionListener(this);
		// Only button1 is remembered; actionPerformed treats every other source as the back
		// button.
		buttonTemp = button1;
		button2.addActionListener(this);
		input1WindowNew = input1Window;
		input2WindowNew = input2Window;
		typeNew = type;
		pathNew = path;
	}

	public void actionPerformed(ActionEvent e) {
		Button b = (Button) e.getSource();
		if (b == buttonTemp) {
			JFrame frame1 = new JFrame();
			frame1.setSize(567, 437);
			frame1.setTitle("IntSim v2.5 - Design Parameters");
			frame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			try {
			    // Only FileNotFoundException is caught here, and menu3 is replaced by a new panel
			    // on each press.
			    this.menu3 = new Input3Window(typeNew, pathNew);
			} catch (FileNotFoundException e1) {
			    e1.printStackTrace();
			    // The loaded file is gone: show again the window that this button closed, and say so.
			    SwingUtilities.getWindowAncestor(b).setVisible(true);
			    JOptionPane.showMessageDialog(null, e1.getMessage());
			    return;
			}
			frame1.add(menu3);
			frame1.setLocationRelativeTo(null); //places frame in center of screen
			frame1.setVisible(true);
			Button buttonMenu = menu3.input3WindowButton();
			Button buttonBack = menu3.input3WindowButtonBack();
			Button saveButton = menu3.saveButton();
			Button buttonMultiple = menu3.runMultipleButton();
			PassTextFields passTextFields_Input3Window = menu3.passTextFields_Input3Window();
			new CloseListener(frame1, buttonMenu);
			new CloseListener(frame1, buttonBack);
			// The save button gets no CloseListener; it is wired only to the
			// ActionListenerInput3Window below.
			new CloseListener(frame1, buttonMultiple);
			// This listener receives all three steps' text fields plus the type and path, so it
			// holds everything entered so far.
			new ActionListenerInput3Window(buttonMenu, buttonBack, saveButton, buttonMultiple, input1WindowNew,
					input2WindowNew, passTextFields_Input3Window, typeNew, pathNew);
		} else {
			JFrame frame1 = new JFrame();
			frame1.setSize(520, 525);
			frame1.setTitle("IntSim v2.5 - System Parameters");
			frame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			try {
			    // The back path builds a new Input1Window from type and path rather than reusing
			    // input1WindowNew, which is not passed to the new listener.
			    menu1 = new Input1Window(typeNew, pathNew);
			} catch (FileNotFoundException e1) {
			    e1.printStackTrace();
			    // The loaded file is gone: show again the window that this button closed, and say so.
			    SwingUtilities.getWindowAncestor(b).setVisible(true);
			    JOptionPane.showMessageDialog(null, e1.getMessage());
			    return;
			}
			frame1.add(menu1);
			frame1.setLocationRelativeTo(null); //places frame in center of screen
			frame1.setVisible(true);
			Button buttonMenu = menu1.input1WindowButton();
			Button buttonBack = menu1.input1WindowButtonBack();
			PassTextFields passTextFields_Input1Window = menu1.passTextFields_Input1Window();
			new CloseListener(frame1, buttonMenu);
			new CloseListener(frame1, buttonBack);
			// The new listener hands control back to ActionListenerInput1Window, closing the loop
			// between the first two steps.
			new ActionListenerInput1Window(buttonMenu, buttonBack, passTextFields_Input1Window, typeNew, pathNew);
		}
	}
}
