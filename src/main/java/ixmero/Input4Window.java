/*
 * Builds the sweep screen for a sensitivity analysis: a drop-down of parameter names, start, step
 * and end fields, and Back and Done buttons. The window listens to its own combo box and records
 * the chosen entry's text and position, which callers read through getters. The three sweep fields
 * are bundled into a PassTextFields object so their current text can be read later. The buttons
 * carry no listeners here; the caller attaches their actions.
 */
package ixmero;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;

import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Implements ActionListener so the window can register itself on its own combo box.
 */
public class Input4Window extends JApplet implements ActionListener{
	private Button input4WindowButton;
	private Button input4WindowButtonBack;
	private PassTextFields passTextFields_Input4Window;
	/**
	 * Stays null until the user picks an entry, because the initial selection is made before the
	 * listener is added.
	 */
	private String selectedParameter; // input4WindowParameter
	private int selectedIndex; // input4WindowParameterIndex
	private JTextField textField_start;
	private JTextField textField_step;
	private JTextField textField_end;
	
	/**
	 * Create the applet.
	 */
	public Input4Window(String type, String path) throws FileNotFoundException {
		// initialize GUI components
		getContentPane().setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().setBackground(new Color(255, 239, 213));
		// Ten columns and ten rows. The constraint strings below read column, row, optional column
		// and row spans, then horizontal and vertical alignment, all counted from one.
		getContentPane().setLayout(new FormLayout(new ColumnSpec[] {
				ColumnSpec.decode("max(80dlu;default)"),
				ColumnSpec.decode("211px:grow"),
				ColumnSpec.decode("max(80dlu;default)"),
				ColumnSpec.decode("106px"),
				FormFactory.DEFAULT_COLSPEC,
				ColumnSpec.decode("46px"),
				FormFactory.DEFAULT_COLSPEC,
				ColumnSpec.decode("45px"),
				FormFactory.DEFAULT_COLSPEC,
				ColumnSpec.decode("48px"),},
			new RowSpec[] {
				RowSpec.decode("max(25dlu;default)"),
				RowSpec.decode("24px"),
				FormFactory.DEFAULT_ROWSPEC,
				RowSpec.decode("24px"),
				FormFactory.DEFAULT_ROWSPEC,
				RowSpec.decode("24px"),
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				RowSpec.decode("24px"),}));
		
		JLabel lblSweepParameters = new JLabel("Sweep Parameters");
		lblSweepParameters.setFont(new Font("Tahoma", Font.BOLD, 18));
		getContentPane().add(lblSweepParameters, "1, 1, 3, 1, center, center");
		
		// Entry 0 is a prompt, so real parameters start at index 1. Entries 28 to 34 use the same
		// wording as the labels in Input3Window, and entries 28 to 33 sit at the same indices that
		// window reads from a loaded file.
		String[] parameterOptions = {
				"Please select one of the following parameters to run a sensitivity analysis on.",
				"Feature size (nm)",
				"Number of gates (M)",
				"Clock frequency (GHz)",
				"Die size (sq.mm)",
				"Supply voltage (V)",
				"Rent's constant k",
				"Rent's constant p",
				"Number of critical path gates between 2 latches",
				"Average activity factor",
				"Number of 3D stacked device layers",
				"Threshold voltage (V)",
				"Idsat of minimum size nMOS (uA/um)",
				"Ileak of minimum size nMOS at 85C (uA/um)",
				"Vdd for above current specs (V)",
				"Vt for above current specs (V)",
				"Effective oxide thickness (nm)",
				"Alpha for power-law MOSFET model",
				"Ration of pMOS and nMOS drive currents",
				"Sub-threshold slope at 85C (V/dec)",
				"Dielectric constant of low k",
				"Bulk resistivity of metal (uohm-cm)",
				"Reflectivity parameter for interconnect",
				"Specularity parameter for interconnect",
				"Pad-to-pad distance (um)",
				"Pad length (um)",
				"IR drop limit (as fraction of Vdd)",
				"Temperature increase in stacked device layers (C)",
				"Router efficiency",
				"Average fan-out for logic gates",
				"Fraction of clock cycle lost to skew, variability",
				"Max length of H tree for clock distribution",
				"Latches driven by one local clock buffer",
				"Fraction of local clock power saved by clock gating",
				"Fraction of leakage saved by power gating"
		};
		JComboBox parameterList = new JComboBox(parameterOptions);
		getContentPane().add(parameterList, "1, 2, 3, 1, fill, default");
		// Selecting before addActionListener means this initial choice fires no event to this
		// window, leaving selectedIndex at 0.
		parameterList.setSelectedIndex(0);
		parameterList.addActionListener(this);
		
		JLabel lblStart = new JLabel("Start");
		getContentPane().add(lblStart, "1, 4, center, default");
		
		JLabel lblStep = new JLabel("Step");
		getContentPane().add(lblStep, "2, 4, center, default");
		
		JLabel lblEnd = new JLabel("End");
		getContentPane().add(lblEnd, "3, 4, center, default");
		
		// The sweep values stay as text here; parsing is left to whoever reads them through the
		// PassTextFields bundle.
		textField_start = new JTextField();
		textField_start.setText("2.0");
		getContentPane().add(textField_start, "1, 5, fill, default");
		textField_start.setColumns(10);
		
		textField_step = new JTextField();
		textField_step.setText("0.5");
		getContentPane().add(textField_step, "2, 5, fill, default");
		textField_step.setColumns(10);
		
		textField_end = new JTextField();
		textField_end.setText("3.0");
		getContentPane().add(textField_end, "3, 5, fill, default");
		textField_end.setColumns(10);
		
		input4WindowButtonBack = new Button("Back");
		getContentPane().add(input4WindowButtonBack, "1, 7, center, default");
		
		input4WindowButton = new Button("Done");
		getContentPane().add(input4WindowButton, "3, 7, center, default");
		
		// pass all textFields into the PassTextFields object
		passTextFields_Input4Window = new PassTextFields(textField_start, textField_step, textField_end);
	}

	public String input4WindowParameter(){
		return selectedParameter;
	}
	/**
	 * Position of the picked entry in the list, 0 (the prompt) before any pick.
	 */
	public int input4WindowParameterIndex(){
		return selectedIndex;
	}
	public Button input4WindowButton(){
		return input4WindowButton;
	}
	public Button input4WindowButtonBack(){
		return input4WindowButtonBack;
	}
	public PassTextFields passTextFields_Input4Window(){
		return passTextFields_Input4Window;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The cast holds because this window is registered only on parameterList. Re-picking the
		// prompt sets the index back to 0 and stores the prompt text.
		JComboBox cb = (JComboBox)e.getSource();
	    selectedParameter = (String)cb.getSelectedItem();		
	    selectedIndex = cb.getSelectedIndex();
	}

}
