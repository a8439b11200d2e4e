/*
 * Builds the screen where routing, clock distribution and gating parameters are entered, along
 * with the locations for saving those parameters and for the output file. When the chosen type is
 * the load option, the constructor first reads the file at the given path line by line, then fills
 * six fields from entries 28 to 33 (counted from zero). Otherwise each field gets a fixed default.
 * Each field's text is parsed into a double once, at construction, and held for the getters. The
 * live fields themselves go into a PassTextFields object. Buttons get no listeners here; callers
 * fetch them through getters and attach the navigation, save and sensitivity-run actions.
 */
package ixmero;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class Input3Window extends JApplet{
	private JTextField textField_routereff;
	private JTextField textField_fo;
	private JTextField textField_margin;
	private JTextField textField_d;
	private JTextField textField_latchesPerBuffer;
	private JTextField textField_clockGatingFactor;
	private JTextField textField_powerGatingFactor;
	/**
	 * Numeric copies of the field texts, filled only in the constructor, so edits the user makes
	 * afterwards are not reflected in these values or their getters.
	 */
	private double router_eff;
	private double fo;
	private double margin;
	private double d;
	private double latches_per_buffer;
	private double clock_factor;
	private double clock_gating_factor;
	private double power_gating_factor;
	private Button input3WindowButton;
	private Button input3WindowButtonBack;
	private Button saveButton;
	private Button runMultipleButton;
	/**
	 * Bundles the on-screen fields so that their current text can be read after the user edits
	 * them.
	 */
	private PassTextFields passTextFields_Input3Window;
	private JTextField outputLoc;
	private JTextField saveLoc;
	/**
	 * Kept so that every field below can test for the load option again.
	 */
	private String typeNew;
	private String pathNew;
	/**
	 * One entry per line of the loaded file; only built in load mode, and indices 28 to 33 are
	 * read from it.
	 */
	private String[] storeFile;
	
	/**
	 * Create the applet.
	 */
	public Input3Window(String type, String path) throws FileNotFoundException {
		
		typeNew = type;
		pathNew = path;
		// The comparison is to the exact text of the last option in InputDropdownMenu's list, so
		// changing that wording in either place turns loading off.
		if (typeNew.equals("Load previously created technology (Input file location in box below)"))
		{
			// The loop stores line j at index j with no bound check, so the file may hold at most
			// 38 lines; a file with fewer than 29 lines leaves the entries read below as null.
			storeFile = new String[38];
			int j=0;
			File f = new File(pathNew);
			// Opening a Scanner on a File throws FileNotFoundException for a bad path; the
			// constructor declares it rather than catching it, so the window is not built.
			Scanner infile = new Scanner(f);
			// hasNext looks for a token, so once only whitespace remains the loop stops and
			// trailing blank lines are not stored.
			while (infile.hasNext())
			{
				String copy = infile.nextLine();
				storeFile[j] = copy;
				j++;
			}
			infile.close();
		}
		// initialize GUI components
		getContentPane().setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().setBackground(new Color(204, 204, 255));
		// Four columns (label, help button, field, unit) and fourteen rows; each "cell x y" below
		// gives column then row, both from zero.
		getContentPane().setLayout(new MigLayout("", "[320.00px,grow][20.00][40.00px,grow][40.00,grow]", "[21.00px][24.00px][24.00px][24.00px][24.00px][24.00px][24.00][24.00][24.00][20.00][29.00][23.00][29.00][25.00]"));
		
		JLabel lblTitle = new JLabel("Design Parameters & Output File");
		lblTitle.setBackground(new Color(212, 208, 200));
		lblTitle.setFont(new Font("Tahoma", Font.BOLD, 18));
		getContentPane().add(lblTitle, "cell 0 0,alignx left,aligny top");
		
		Button btnBack = new Button("Back");
		btnBack.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(btnBack, "cell 1 0,alignx center");
		input3WindowButtonBack = btnBack;
		
		Button btnNext = new Button("Done");
		getContentPane().add(btnNext, "cell 2 0,alignx center");
		input3WindowButton = btnNext;
		
		JLabel lblRouterEfficiency = new JLabel("Router efficiency");
		lblRouterEfficiency.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblRouterEfficiency, "cell 0 1,alignx left,aligny center");
		
		Button help1 = new Button("?");
		getContentPane().add(help1, "flowx,cell 1 1");
		// The instance is not stored; each help button is passed to its own instance along with
		// the parameter's field name as a key.
		new HyperlinkDisplay2(help1, "router_eff");
		
		textField_routereff = new JTextField();
		textField_routereff.setFont(new Font("Tahoma", Font.PLAIN, 13));
		// Index 28 is the position "Router efficiency" holds in Input4Window's sweep list, and
		// indices 29 to 33 below line up the same way with the next five entries.
		if (typeNew.equals("Load previously created technology (Input file location in box below)"))
			textField_routereff.setText(storeFile[28]);
		else
			textField_routereff.setText("0.5");
		getContentPane().add(textField_routereff, "cell 2 1,growx");
		textField_routereff.setColumns(10);
		// Parsing happens only here; a non-numeric loaded line makes parseDouble throw
		// NumberFormatException, which ends construction.
		router_eff = Double.parseDouble(textField_routereff.getText());
		
		JLabel lblBlank = new JLabel("");
		lblBlank.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblBlank, "cell 3 1");
		
		JLabel lblFanout = new JLabel("Average fan-out for logic gates");
		lblFanout.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblFanout, "cell 0 2,alignx left,aligny center");
		
		Button help2 = new Button("?");
		getContentPane().add(help2, "flowx,cell 1 2");
		new HyperlinkDisplay2(help2, "fo");
		
		textField_fo = new JTextField();
		textField_fo.setFont(new Font("Tahoma", Font.PLAIN, 13));
		if (typeNew.equals("Load previously created technology (Input file location in box below)"))
			textField_fo.setText(storeFile[29]);
		else
			textField_fo.setText("3.0");
		getContentPane().add(textField_fo, "cell 2 2,growx");
		textField_fo.setColumns(10);
		fo = Double.parseDouble(textField_fo.getText());
		
		JLabel lblMargin = new JLabel("Fraction of clock cycle lost to skew, variability");
		lblMargin.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblMargin, "cell 0 3,alignx left,aligny center");
		
		Button help3 = new Button("?");
		getContentPane().add(help3, "flowx,cell 1 3");
		new HyperlinkDisplay2(help3, "margin");
		
		textField_margin = new JTextField();
		textField_margin.setFont(new Font("Tahoma", Font.PLAIN, 13));
		if (typeNew.equals("Load previously created technology (Input file location in box below)"))
			textField_margin.setText(storeFile[30]);
		else
			textField_margin.setText("0.2");
		getContentPane().add(textField_margin, "cell 2 3,growx");
		textField_margin.setColumns(10);
		margin = Double.parseDouble(textField_margin.getText());
		
		JLabel lblLengthOfH = new JLabel("Max length of H tree for clock distribution");
		lblLengthOfH.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblLengthOfH, "cell 0 4,alignx left,aligny center");
		
		Button help4 = new Button("?");
		getContentPane().add(help4, "flowx,cell 1 4");
		new HyperlinkDisplay2(help4, "d");
		
		textField_d = new JTextField();
		textField_d.setFont(new Font("Tahoma", Font.PLAIN, 13));
		if (typeNew.equals("Load previously created technology (Input file location in box below)"))
			textField_d.setText(storeFile[31]);
		else
			textField_d.setText("3.0");
		getContentPane().add(textField_d, "cell 2 4,growx");
		textField_d.setColumns(10);
		d = Double.parseDouble(textField_d.getText());
		
		JLabel lblMm = new JLabel("mm");
		lblMm.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblMm, "cell 3 4");
		
		JLabel lblLatches = new JLabel("Latches driven by one local clock buffer");
		lblLatches.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblLatches, "cell 0 5,alignx left,aligny center");
		
		Button help5 = new Button("?");
		getContentPane().add(help5, "flowx,cell 1 5");
		new HyperlinkDisplay2(help5, "latches_per_buffer");
		
		textField_latchesPerBuffer = new JTextField();
		textField_latchesPerBuffer.setFont(new Font("Tahoma", Font.PLAIN, 13));
		if (typeNew.equals("Load previously created technology (Input file location in box below)"))
			textField_latchesPerBuffer.setText(storeFile[32]);
		else
			textField_latchesPerBuffer.setText("20");
		getContentPane().add(textField_latchesPerBuffer, "cell 2 5,growx");
		textField_latchesPerBuffer.setColumns(10);
		latches_per_buffer = Double.parseDouble(textField_latchesPerBuffer.getText());
		
		JLabel lblClockSavings = new JLabel("Fraction of local clock power saved by clock gating");
		lblClockSavings.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblClockSavings, "cell 0 6,alignx left,aligny center");
		
		Button help6 = new Button("?");
		getContentPane().add(help6, "flowx,cell 1 6");
		new HyperlinkDisplay2(help6, "clock_gating_factor");
		
		textField_clockGatingFactor = new JTextField();
		textField_clockGatingFactor.setFont(new Font("Tahoma", Font.PLAIN, 13));
		if (typeNew.equals("Load previously created technology (Input file location in box below)"))
			textField_clockGatingFactor.setText(storeFile[33]);
		else
			textField_clockGatingFactor.setText("0.6");
		getContentPane().add(textField_clockGatingFactor, "cell 2 6,growx");
		textField_clockGatingFactor.setColumns(10);
		clock_gating_factor = Double.parseDouble(textField_clockGatingFactor.getText());
		
		JLabel lblLeakageSavings = new JLabel("Fraction of leakage saved by power gating");
		lblLeakageSavings.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblLeakageSavings, "cell 0 7,aligny center");
		
		Button help7 = new Button("?");
		getContentPane().add(help7, "flowx,cell 1 7");
		new HyperlinkDisplay2(help7, "power_gating_factor");
		
		textField_powerGatingFactor = new JTextField();
		textField_powerGatingFactor.setFont(new Font("Tahoma", Font.PLAIN, 13));
		// Unlike the six fields above, this one is set to "0" in both modes, so
		// power_gating_factor starts at 0.0.
		textField_powerGatingFactor.setText("0");
		getContentPane().add(textField_powerGatingFactor, "cell 2 7,growx");
		textField_powerGatingFactor.setColumns(10);
		power_gating_factor = Double.parseDouble(textField_powerGatingFactor.getText());
		
		JLabel save = new JLabel("Would you like to save this set of parameters for future use?");
		save.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(save, "cell 0 8,aligny center");
		
		JLabel save2 = new JLabel("If so, enter the desired file location below then hit save.");
		save2.setForeground(Color.BLUE);
		save2.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(save2, "cell 0 9");
		
		saveLoc = new JTextField();
		saveLoc.setFont(new Font("Tahoma", Font.PLAIN, 12));
		saveLoc.setForeground(Color.BLUE);
		// Default save location; the save action itself is attached by whoever fetches
		// saveButton().
		saveLoc.setText("C:\\Users\\Public\\saveintsimtextfields.txt");
		getContentPane().add(saveLoc, "cell 0 10,growx");
		saveLoc.setColumns(10);
		
		saveButton = new Button("Save");
		saveButton.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(saveButton, "cell 1 10");
		
		JLabel output = new JLabel("Where do you want the output file saved?");
		output.setForeground(Color.BLUE);
		output.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(output, "flowx,cell 0 11");
		
		outputLoc = new JTextField();
		outputLoc.setFont(new Font("Tahoma", Font.PLAIN, 12));
		outputLoc.setForeground(Color.BLUE);
		// Default output location, read later through the PassTextFields bundle.
		outputLoc.setText("C:\\Users\\Public\\output.txt");
		getContentPane().add(outputLoc, "cell 0 12,growx");
		outputLoc.setColumns(10);
		
		JLabel multiple = new JLabel("Would you like to like to run a sensitivity analysis?");
		multiple.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(multiple, "cell 0 13");
		
		// Exposed through runMultipleButton(); nothing in this class responds to a press.
		runMultipleButton = new Button("Yes");
		runMultipleButton.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(runMultipleButton, "cell 1 13");
		
		JLabel label = new JLabel("");
		// Shares cell 0 11 with the output prompt, which was added with flowx so both sit in one
		// row.
		getContentPane().add(label, "cell 0 11,alignx trailing");
		
		// pass all textFields into the PassTextFields object
		passTextFields_Input3Window = new PassTextFields(textField_routereff, textField_fo,
				textField_margin, textField_d, textField_latchesPerBuffer,
				new JTextField(), textField_clockGatingFactor, textField_powerGatingFactor,
				outputLoc, saveLoc);
	}
	/**
	 * Each getter returns the value parsed at construction, not the field's current text.
	 */
	public double router_eff(){
		return router_eff;
	}
	public double fo(){
		return fo;
	}
	public double margin(){
		return margin;
	}
	public double d(){
		return d;
	}
	public double latches_per_buffer(){
		return latches_per_buffer;
	}
	public double clock_factor(){
		return clock_factor;
	}
	public double clock_gating_factor(){
		return clock_gating_factor;
	}
	public double power_gating_factor(){
		return power_gating_factor;
	}
	/**
	 * The Done button; its action is wired by the caller.
	 */
	public Button input3WindowButton(){
		return input3WindowButton;
	}
	/**
	 * The Back button; its action is wired by the caller.
	 */
	public Button input3WindowButtonBack(){
		return input3WindowButtonBack;
	}
	public Button saveButton(){
		return saveButton;
	}
	public Button runMultipleButton(){
		return runMultipleButton;
	}
	public PassTextFields passTextFields_Input3Window(){
		return passTextFields_Input3Window;
	}

}
