/*
 * Builds a form of ten chip-level system parameters, each a label, a help button, a text field and
 * sometimes a unit label, placed in a MigLayout grid of four columns and thirteen rows. The `type`
 * string picks where the field text comes from: the first ten lines of a file at `path`, or
 * built-in defaults where only the feature size follows the chosen preset. Right after filling
 * each field, the constructor parses its text into a double that the getters return. The ten text
 * fields go into one `PassTextFields`, and the Back and Next buttons are exposed so the caller can
 * wire up navigation.
 */
package ixmero;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

/**
 * Applet panel for the system parameters. All work is done in the constructor; the doubles hold
 * the values parsed at construction time, and later edits to the text fields do not change them.
 */
public class Input1Window extends JApplet {
	private JTextField textField_fsize;
	private JTextField textField_ngates;
	private JTextField textField_f;
	private JTextField textField_area;
	private JTextField textField_vdd;
	private JTextField textField_rentk;
	private JTextField textField_rentp;
	private JTextField textField_ncp;
	private JTextField textField_a;
	private JTextField textField_strata;
	/**
	 * Holds references to the same ten text fields, so a holder of this object sees the live field
	 * contents rather than the parsed snapshot below.
	 */
	private PassTextFields passTextFields_Input1Window;
	private double fSize;
	private double nGates;
	private double vDD;
	private double nGatesCriticalPath;
	private double clockFrequency;
	private double dieArea;
	private double activityFactor;
	private double strata;
	private double rentK;
	private double rentP;
	private Button input1WindowButton;
	private Button input1WindowButtonBack;
	private String typeNew;
	private String pathNew;
	/**
	 * Lines read from the technology file; only allocated in load mode, and only indexes 0 to 9
	 * are read back, one per field in screen order.
	 */
	private String[] storeFile;
	/**
	 * Create the applet.
	 * @throws FileNotFoundException 
	 */
	public Input1Window(String type, String path) throws FileNotFoundException {
		// The load-mode check repeats throughout the constructor as an exact, case-sensitive
		// `equals`, so `type` must match the full option text for any file value to be used.
		typeNew = type;
		pathNew = path;
		getContentPane().setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().setBackground(new Color(204, 255, 204));
		// Column constraints: 0 holds labels, 1 the "?" buttons, 2 the text fields and Back, 3 the
		// unit labels and Next; the thirteen row constraints match rows 0 to 12 used below.
		getContentPane().setLayout(new MigLayout("", "[291.00px][][40.00px,grow][40.00]", "[21.00px][1px][23.00px][14.00px][15.00px][23.00px][18.00px][25.00][][][][][]"));
		
		// The file must be read before any field is filled, because every field in load mode takes
		// its text from `storeFile`.
		if (typeNew.equals("Load previously created technology (Input file location in box below)")) {
			// Fixed capacity: a file with more than 38 lines runs past the array and raises
			// ArrayIndexOutOfBoundsException.
			storeFile = new String[38];
			int j = 0;
			File file = new File(pathNew);
			// Throws FileNotFoundException out of the constructor if the path does not exist, so
			// no panel is built.
			Scanner infile = new Scanner(file);
			// `hasNext` looks for a token, not a line, so trailing blank lines end the loop early
			// and are not stored.
			while (infile.hasNext()) {
				String copy = infile.nextLine();
				storeFile[j] = copy;
				j++;
			}
			infile.close();
		}
		
		/************* Title *****************/
		JLabel lblTitle = new JLabel("System Parameters" + "              ");
		lblTitle.setBackground(new Color(212, 208, 200));
		lblTitle.setFont(new Font("Tahoma", Font.BOLD, 18));
		getContentPane().add(lblTitle, "cell 0 0,alignx left,growy");
		
		/************* Back and Next Buttons *****************/
		Button btnBack = new Button("Back");
		getContentPane().add(btnBack, "cell 2 0,alignx right");
		// No listeners are attached here; callers get the buttons through
		// `input1WindowButtonBack()` and `input1WindowButton()` and add their own.
		input1WindowButtonBack = btnBack;
		
		Button btnNext = new Button("Next");
		getContentPane().add(btnNext, "cell 3 0,alignx center");
		input1WindowButton = btnNext;
		
		/************* Blank label *****************/
		JLabel lblBlank = new JLabel ("");
		lblBlank.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblBlank, "cell 0 1,alignx left,aligny top");
		
		/********************************************/
		/***************** LABELS *******************/
		/********************************************/
		
		/************* Feature Size *****************/
		JLabel lblFeatureSize = new JLabel("Feature size");
		lblFeatureSize.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblFeatureSize, "cell 0 2,alignx left,aligny center");
		
		Button help1 = new Button("?");
		getContentPane().add(help1, "flowx,cell 1 2");
		// Each "?" button is passed with a key string naming its parameter; the object is not
		// kept, so the constructor call is the only link made here.
		new HyperlinkDisplay2(help1,"fsize");
		
		textField_fsize = new JTextField();
		textField_fsize.setFont(new Font("Tahoma", Font.PLAIN, 13));
		if (typeNew.equals("Load previously created technology (Input file location in box below)")) {
			// If the file had no first line, the entry is null, which leaves the field empty, and
			// the parse at 131 then throws NumberFormatException. The same holds for every
			// `storeFile` index below.
			textField_fsize.setText(storeFile[0]);
		}
		// Presets set only the feature size. Any other type, including unrecognised strings,
		// falls through to 22.
		else if (typeNew.equals("ITRS 10 nm")) {
			textField_fsize.setText("10");
		} 
		else if (typeNew.equals("ITRS 15 nm")) {
			textField_fsize.setText("15");
		}
		else if (typeNew.equals("ITRS 22 nm")) {
			textField_fsize.setText("22");
		} 
		else if (typeNew.equals("ITRS 32 nm")) {
			textField_fsize.setText("32");
		} 
		else if (typeNew.equals("ITRS 45 nm")) {
			textField_fsize.setText("45");
		}
		else {
			textField_fsize.setText("22");
		}
		
		getContentPane().add(textField_fsize, "cell 2 2,growx");
		textField_fsize.setColumns(10);
		
		// Parsing happens right after filling, so non-numeric text in a file line stops
		// construction with NumberFormatException. Surrounding whitespace is trimmed, so " 22 "
		// parses as 22.0.
		fSize = Double.parseDouble(textField_fsize.getText());
		
		JLabel lblNm = new JLabel("nm");
		lblNm.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblNm, "cell 3 2");
		
		/************* Number of Gates *****************/
		JLabel lblNumberOfGates = new JLabel("Number of gates");
		lblNumberOfGates.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblNumberOfGates, "cell 0 3,alignx left,aligny center");
		
		Button help2 = new Button("?");
		getContentPane().add(help2, "flowx,cell 1 3");
		new HyperlinkDisplay2(help2, "ngates");
		
		textField_ngates = new JTextField();
		textField_ngates.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")) {
			textField_ngates.setText(storeFile[1]);
		} else {
			// The value is entered in the unit shown beside it, "M", so the default 196 stands for
			// 196 M gates. It is stored as 196.0 and not scaled here.
			textField_ngates.setText("196");
		}
		
		getContentPane().add(textField_ngates, "cell 2 3,growx");
		textField_ngates.setColumns(10);
		
		nGates = Double.parseDouble(textField_ngates.getText());
		
		JLabel lblM = new JLabel("M");
		lblM.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblM, "cell 3 3");
		
		/************* Frequency *****************/
		JLabel lblClockFrequency = new JLabel("Clock frequency");
		lblClockFrequency.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblClockFrequency, "cell 0 4,alignx left,aligny center");
		
		Button help3 = new Button("?");
		getContentPane().add(help3, "flowx,cell 1 4");
		new HyperlinkDisplay2(help3, "f");
		
		textField_f = new JTextField();
		textField_f.setFont(new Font("Tahoma", Font.PLAIN, 13));
		if (typeNew.equals("Load previously created technology (Input file location in box below)")) {
			textField_f.setText(storeFile[2]);
		} else {
			// The default 1 is in GHz per the unit label and is stored as 1.0 without conversion.
			textField_f.setText("1");
		}
		
		getContentPane().add(textField_f, "cell 2 4,growx");
		textField_f.setColumns(10);
		
		clockFrequency = Double.parseDouble(textField_f.getText());
		
		JLabel lblHz = new JLabel("GHz");
		lblHz.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblHz, "cell 3 4");
		
		/************* Die Area *****************/
		JLabel lblDieSizein = new JLabel("Die size");
		lblDieSizein.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblDieSizein, "cell 0 5,alignx left,aligny center");
		
		Button help4 = new Button("?");
		getContentPane().add(help4, "flowx,cell 1 5");
		new HyperlinkDisplay2(help4, "area");
		
		textField_area = new JTextField();
		textField_area.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")) {
			textField_area.setText(storeFile[3]);
		} else {
			textField_area.setText("50");
		}
		
		getContentPane().add(textField_area, "cell 2 5,growx");
		textField_area.setColumns(10);
		
		// The die size is kept in square millimetres as typed, for example 50 gives 50.0.
		dieArea = Double.parseDouble(textField_area.getText());
		
		JLabel lblSqM = new JLabel("sq. mm");
		lblSqM.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblSqM, "cell 3 5");
		
		/************** Supply Voltage *****************/
		JLabel lblSupplyVoltage = new JLabel("Supply voltage");
		lblSupplyVoltage.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblSupplyVoltage, "cell 0 6,alignx left,aligny center");
		
		Button help5 = new Button("?");
		getContentPane().add(help5, "flowx,cell 1 6");
		new HyperlinkDisplay2(help5, "vdd");
		
		textField_vdd = new JTextField();
		textField_vdd.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")) {
			textField_vdd.setText(storeFile[4]);
		} else {
			textField_vdd.setText("0.81");
		}
		
		getContentPane().add(textField_vdd, "cell 2 6,growx");
		textField_vdd.setColumns(10);
		
		vDD = Double.parseDouble(textField_vdd.getText());
		
		JLabel lblV = new JLabel("V");
		lblV.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblV, "cell 3 6");
		
		/************** Rent's Constant k *****************/
		JLabel lblRentsConstantK = new JLabel("Rent's constant k");
		lblRentsConstantK.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblRentsConstantK, "cell 0 7,alignx left,aligny center");
		
		Button help6 = new Button("?");
		getContentPane().add(help6, "flowx,cell 1 7");
		new HyperlinkDisplay2(help6, "k");
		
		textField_rentk = new JTextField();
		textField_rentk.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")) {
			textField_rentk.setText(storeFile[5]);
		} else {
			// Rent's k and p have no unit label in column 3, because they are dimensionless
			// constants.
			textField_rentk.setText("4.0");
		}
		
		getContentPane().add(textField_rentk, "cell 2 7,growx");
		textField_rentk.setColumns(10);
		
		rentK = Double.parseDouble(textField_rentk.getText());
		
		/************** Rent's Constant p *****************/
		JLabel lblRentsConstantP = new JLabel("Rent's constant p");
		lblRentsConstantP.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblRentsConstantP, "cell 0 8,alignx left,aligny center");
		
		Button help7 = new Button("?");
		getContentPane().add(help7, "flowx,cell 1 8");
		new HyperlinkDisplay2(help7, "p");
		
		textField_rentp = new JTextField();
		textField_rentp.setFont(new Font("Tahoma", Font.PLAIN, 13));
		if (typeNew.equals("Load previously created technology (Input file location in box below)")) {
			textField_rentp.setText(storeFile[6]);
		} else {
			textField_rentp.setText("0.6");
		}
		
		getContentPane().add(textField_rentp, "cell 2 8,growx");
		textField_rentp.setColumns(10);
		
		rentP = Double.parseDouble(textField_rentp.getText());
		
		/************* Number of Gates in the Critical Path *****************/
		JLabel lblCriticalPathGates = new JLabel("Number of critical path gates between 2 latches");
		lblCriticalPathGates.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblCriticalPathGates, "cell 0 9,aligny center");
		
		Button help8 = new Button("?");
		getContentPane().add(help8, "flowx,cell 1 9");
		new HyperlinkDisplay2(help8, "ncp");
		
		textField_ncp = new JTextField();
		textField_ncp.setFont(new Font("Tahoma", Font.PLAIN, 13));
		if (typeNew.equals("Load previously created technology (Input file location in box below)")) {
			textField_ncp.setText(storeFile[7]);
		} else {
			textField_ncp.setText("40.0");
		}
		
		
		getContentPane().add(textField_ncp, "cell 2 9,growx");
		textField_ncp.setColumns(10);
		
		// Critical-path gate count defaults to 40.0 and is parsed as a double like the others, so
		// fractional entries are accepted.
		nGatesCriticalPath = Double.parseDouble(textField_ncp.getText());

		/************* Activity Factor *****************/
		JLabel lblActivityFactor = new JLabel("Average activity factor");
		lblActivityFactor.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblActivityFactor, "flowx,cell 0 10,alignx left,aligny center");
		
		// Empty label sharing cell 0 10 with the activity factor label; with `flowx` on that cell
		// the two sit side by side.
		JLabel label = new JLabel("");
		getContentPane().add(label, "cell 0 10,alignx trailing");
		
		Button help9 = new Button("?");
		getContentPane().add(help9, "flowx,cell 1 10");
		new HyperlinkDisplay2(help9, "a");
		
		textField_a = new JTextField();
		textField_a.setFont(new Font("Tahoma", Font.PLAIN, 13));
		if (typeNew.equals("Load previously created technology (Input file location in box below)")) {
			textField_a.setText(storeFile[8]);
		} else {
			textField_a.setText("0.01");
		}
		
		getContentPane().add(textField_a, "cell 2 10,growx");
		textField_a.setColumns(10);
		
		activityFactor = Double.parseDouble(textField_a.getText());
		
		/************* Strata *****************/
		JLabel lblNumberOfStrata = new JLabel("Number of 3D stacked device layers");
		lblNumberOfStrata.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblNumberOfStrata, "cell 0 11,alignx left,aligny center");
		
		Button help10 = new Button("?");
		getContentPane().add(help10, "flowx,cell 1 11");
		new HyperlinkDisplay2(help10, "strata");
		
		textField_strata = new JTextField();
		if (typeNew.equals("Load previously created technology (Input file location in box below)")) {
			// `storeFile[9]` is the last index used, so a file needs at least ten lines for load
			// mode to fill every field.
			textField_strata.setText(storeFile[9]);
		} else {
			textField_strata.setText("1");
		}
		
		getContentPane().add(textField_strata, "cell 2 11,growx");
		textField_strata.setColumns(10);
		
		// Number of stacked layers is kept as a double, for example "1" gives 1.0.
		strata = Double.parseDouble(textField_strata.getText());
		
		/******* Passing the text fields on *******/
		passTextFields_Input1Window = new PassTextFields(textField_fsize,textField_ngates,textField_f,textField_area,
				textField_vdd,textField_rentk,textField_rentp,textField_ncp,textField_a,textField_strata);
		
		/************* ROI image *****************/
		JLabel lblNewLabel = new JLabel("");
		// The image is looked up on the classpath next to this class's package; it spans all four
		// columns of row 12.
		lblNewLabel.setIcon(new ImageIcon(Input1Window.class.getResource("/ixmero/roi.jpg")));
		getContentPane().add(lblNewLabel, "cell 0 12 4 1,alignx center");

	}
	
	/********************** GET FUNCTIONS **************************/
	public double fSize() {
		return(fSize);
	}
	
	/**
	 * Gate count in millions, as entered.
	 */
	public double nGates() {
		return(nGates);
	}
	
	public double vDD() {
		return(vDD);
	}
	
	public double nGatesCriticalPath() {
		return(nGatesCriticalPath);
	}
	
	/**
	 * Clock frequency in GHz, as entered.
	 */
	public double clockFrequency() {
		return(clockFrequency);
	}
	
	/**
	 * Die area in square millimetres.
	 */
	public double dieArea() {
		return(dieArea);
	}
	
	public double activityFactor() {
		return(activityFactor);
	}
	
	/**
	 * Number of stacked device layers as a double.
	 */
	public double strata() {
		return(strata);
	}
	
	public double rentK() {
		return(rentK);
	}
	
	public double rentP() {
		return(rentP);
	}
	
	/**
	 * The Next button; the caller adds the listener that moves forward.
	 */
	public Button input1WindowButton() {
		return(input1WindowButton);
	}
	
	/**
	 * The Back button; the caller adds the listener that moves back.
	 */
	public Button input1WindowButtonBack() {
		return (input1WindowButtonBack);
	}
	
	/**
	 * Gives access to the live text fields, for callers that need values edited after
	 * construction.
	 */
	public PassTextFields passTextFields_Input1Window() {
		return(passTextFields_Input1Window);
	}

}
