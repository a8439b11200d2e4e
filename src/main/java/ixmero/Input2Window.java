/*
 * Builds the second input page of an applet: a two-column form of eighteen numeric technology
 * parameters, with transistor values on the left and wire and package values on the right. Each
 * parameter gets a label, a "?" help button, a text field and a unit label. The constructor picks
 * each field's starting text from the type string: fixed values for five named ITRS nodes, lines
 * of a text file, or built-in defaults. It then parses every field into a double right away.
 * Callers reach the Next and Back buttons, the PassTextFields bundle of all eighteen fields, and
 * nine transistor values through the accessor methods.
 */
package ixmero;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

@SuppressWarnings("serial")
public class Input2Window extends JApplet{

	/**
	 * Heading text depends on the mode chosen in the constructor: a fixed heading for file
	 * loading, otherwise the type string followed by " Technology Parameters".
	 */
	private JLabel title;
	/**
	 * One field per parameter. Each is filled in the constructor and also handed, in a fixed
	 * order, to PassTextFields.
	 */
	private JTextField textField_vt;
	private JTextField textField_er;
	private JTextField textField_idsat;
	private JTextField textField_rho;
	private JTextField textField_ileak;
	private JTextField textField_vddForI;
	private JTextField textField_vtForI;
	private JTextField textField_tox;
	private JTextField textField_r;
	private JTextField textField_psize;
	private JTextField textField_ar;
	private JTextField textField_padtopadd;
	private JTextField textField_padlength;
	private JTextField textField_irdroplimit;
	private JTextField textField_deltat;
	private JTextField textField_alpha;
	private JTextField textField_drivePoverN;
	private JTextField textField_subvtslope;
	/**
	 * Each value is parsed once, right after its field gets its starting text. Later edits to the
	 * field do not change it.
	 */
	private double vt, er, rho, ar, r, p_size, pad_to_pad_d, pad_length, delta_t, ir_drop_limit;;
	private double idsat, ileak, vddForI, vtForI, tox, alpha, drivePoverN, subvtslope;
	/**
	 * Next button, exposed through input2WindowButton(). This class attaches no listener to it or
	 * to the Back button.
	 */
	private Button input2WindowButton;
	private Button input2WindowButtonBack;
	private PassTextFields passTextFields_Input2Window;
	/**
	 * Holds file lines by zero-based line number, so storeFile[10] is the eleventh line. It is
	 * allocated only in file-load mode and stays null otherwise.
	 */
	private String storeFile[];
	private String pathNew;
	/**
	 * Compared with exact strings by equals, so case and spacing must match for a preset or the
	 * file branch to be taken.
	 */
	public String typeNew;
	/** Returns an ImageIcon, or null if the path was invalid. */
	protected ImageIcon createImageIcon(String path, String description) {
	    // A path without a leading slash resolves relative to this class's package. getResource
	    // returns null when nothing is found, which leads to the message and a null result.
	    URL imgURL = getClass().getResource(path);
	    if (imgURL != null) {
	        return new ImageIcon(imgURL, description);
	    } else {
	        System.err.println("Couldn't find file: " + path);
	        return null;
	    }
	}
	/**
	 * Create the applet.
	 */
	public Input2Window(String type, String path) throws IOException {
				
		getContentPane().setSize(1600, 1600);
		typeNew = type;
		pathNew = path;
		getContentPane().setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().setBackground(new Color(255, 255, 153));
		// Eight columns and twelve rows. Columns 0 to 3 hold label, help button, field and unit
		// for transistor parameters, and columns 4 to 7 do the same for wire parameters. A
		// constraint such as "cell 2 3" means column 2, row 3.
		getContentPane().setLayout(new MigLayout("", "[300.00,grow][20.00][40.00][80.00][300.00,grow][20.00][40.00][40.00]", "[21.00px][24.00px][27.00px][25.00px][29.00px][23.00px][18.00px][26.00][26.00][26.00][26.00][]"));

		// Only this exact type string reads the file, one line per storeFile entry; the branches
		// below pick values from it with the same string. The constructor throws IOException if
		// pathNew does not name a readable file.
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			title = new JLabel("Technology Parameters loaded from file");
			// The file may have at most 38 lines, or storeFile[j] throws
			// ArrayIndexOutOfBoundsException. A shorter file leaves the remaining entries null.
			storeFile = new String[38];
			
			int j=0;
			File f = new File(pathNew);
			Scanner infile = new Scanner(f);	
			
			// hasNext looks for a token, so reading stops once only whitespace remains and
			// trailing blank lines are not stored. A blank line between other lines is still
			// stored as an empty string, keeping later line numbers in place.
			while (infile.hasNext()){
				String copy = infile.nextLine();
				storeFile[j] = copy;
				j++;				
			}		
			infile.close();
		}		
		else
		{
			// For example, "ITRS 22 nm" gives the heading "ITRS 22 nm Technology Parameters".
			title = new JLabel(typeNew+" Technology Parameters");
		}
		
		getContentPane().add(title, "cell 0 0");
		title.setFont(new Font("Tahoma", Font.BOLD, 18));
		
		JLabel lblSubTitle = new JLabel("Transistor Parameters          ");
		lblSubTitle.setBackground(new Color(212, 208, 200));
		lblSubTitle.setFont(new Font("Tahoma", Font.BOLD, 16));
		getContentPane().add(lblSubTitle, "cell 0 1,alignx left,growy");
		
		Button btnBack = new Button("Back");
		btnBack.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(btnBack, "cell 6 1,alignx center");
		input2WindowButtonBack = btnBack;
		
		Button btnNext = new Button("Next");
		getContentPane().add(btnNext, "cell 7 1,alignx center");
		input2WindowButton = btnNext;
		
		JLabel lblSubTitle1 = new JLabel("Wire and Package Parameters    ");
		lblSubTitle1.setFont(new Font("Tahoma", Font.BOLD, 16));
		lblSubTitle1.setBackground(new Color(212, 208, 200));
		getContentPane().add(lblSubTitle1, "cell 4 1");
		
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setFont(new Font("Tahoma", Font.PLAIN, 14));
		// This empty label is placed in the same cell as the subtitle, so MigLayout lays both out
		// in cell 0 1.
		getContentPane().add(lblNewLabel, "cell 0 1,alignx left,aligny top");
				
		JLabel lblThresholdVoltage = new JLabel("Threshold voltage");
		lblThresholdVoltage.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblThresholdVoltage, "flowx,cell 0 2,alignx left,aligny center");
			
		Button help1 = new Button("?");
		getContentPane().add(help1, "flowx,cell 1 2");
		// The HyperlinkDisplay2 object is not stored in any field. The second argument is the key
		// string for this parameter, and each help button gets its own key.
		new HyperlinkDisplay2(help1, "vt");
		
		textField_vt = new JTextField();
		textField_vt.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		// Only vt, er, idsat, vddForI, vtForI and tox have per-node presets. For "ITRS 22 nm" they
		// become 0.292, 2.3, 772, .63, .292 and 1.2, while rho, ileak and the other fields take
		// the general defaults.
		if (typeNew.equals("ITRS 10 nm")){
			textField_vt.setText("0.301");
		}
		else if (typeNew.equals("ITRS 15 nm")){
			textField_vt.setText("0.309");
		}
		else if (typeNew.equals("ITRS 22 nm")){
			textField_vt.setText("0.292");
		}
		else if (typeNew.equals("ITRS 32 nm")){
			textField_vt.setText("0.419");
		}
		else if (typeNew.equals("ITRS 45 nm")){
			textField_vt.setText("0.438");
		}
		else if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			// File layout read by this page: 10 vt, 11 idsat, 12 ileak, 13 vddForI, 14 vtForI, 15
			// tox, 16 alpha, 17 drivePoverN, 18 subvtslope, 19 er, 20 rho, 21 ar, 22 r, 23 psize,
			// 24 padtopadd, 25 padlength, 26 irdroplimit, 27 deltat.
			textField_vt.setText(storeFile[10]);
		}
		else
		{
			// Any type string not listed above, including a misspelled preset name, lands here and
			// gets the general defaults.
			textField_vt.setText("0.375");
		}
			
		getContentPane().add(textField_vt, "cell 2 2,growx");
		textField_vt.setColumns(10);
		// parseDouble throws NumberFormatException for text that is not a number, such as a file
		// line with extra words. It also throws for a null file entry, which leaves the field
		// empty. The exception is unchecked and leaves the constructor uncaught.
		vt = Double.parseDouble(textField_vt.getText());
		
		JLabel lblV = new JLabel("V");
		lblV.setHorizontalAlignment(SwingConstants.CENTER);
		lblV.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblV, "cell 3 2");
		
		JLabel lblDielectricConstant = new JLabel("Dielectric constant of low k");
		lblDielectricConstant.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblDielectricConstant, "cell 4 2,aligny center");
		
		Button help2 = new Button("?");
		getContentPane().add(help2, "flowx,cell 5 2");
		new HyperlinkDisplay2(help2, "er");
		
		textField_er = new JTextField();
		if (typeNew.equals("ITRS 10 nm")){
			textField_er.setText("1.75");
		}
		else if (typeNew.equals("ITRS 15 nm")){
			textField_er.setText("2.15");
		}
		else if (typeNew.equals("ITRS 22 nm")){
			textField_er.setText("2.3");
		}
		else if (typeNew.equals("ITRS 32 nm")){
			textField_er.setText("2.75");
		}
		else if (typeNew.equals("ITRS 45 nm")){
			textField_er.setText("2.75");
		}
		else if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_er.setText(storeFile[19]);
		}
		else
		{
			textField_er.setText("2.6");
		}
		
		
		textField_er.setFont(new Font("Tahoma", Font.PLAIN, 13));
		getContentPane().add(textField_er, "cell 6 2,growx");
		textField_er.setColumns(10);
		er = Double.parseDouble(textField_er.getText());
		
		JLabel lblIdsat = new JLabel("Idsat of minimum size nMOS");
		lblIdsat.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblIdsat, "cell 0 3,alignx left,aligny center");
		
		Button help3 = new Button("?");
		getContentPane().add(help3, "flowx,cell 1 3");
		new HyperlinkDisplay2(help3, "idsatspec");
		
		textField_idsat = new JTextField();
		if (typeNew.equals("ITRS 10 nm")){
			textField_idsat.setText("419");
		}
		else if (typeNew.equals("ITRS 15 nm")){
			textField_idsat.setText("482");
		}
		else if (typeNew.equals("ITRS 22 nm")){
			textField_idsat.setText("772");
		}
		else if (typeNew.equals("ITRS 32 nm")){
			textField_idsat.setText("787");
		}
		else if (typeNew.equals("ITRS 45 nm")){
			textField_idsat.setText("723");
		}
		else if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_idsat.setText(storeFile[11]);
		}
		else
		{
			textField_idsat.setText("632");
		}
		
		
		textField_idsat.setFont(new Font("Tahoma", Font.PLAIN, 13));
		getContentPane().add(textField_idsat, "cell 2 3,growx");
		textField_idsat.setColumns(10);
		idsat = Double.parseDouble(textField_idsat.getText());
		
		JLabel lblUaum = new JLabel("uA/um");
		lblUaum.setFont(new Font("Tahoma", Font.PLAIN, 13));
		getContentPane().add(lblUaum, "cell 3 3");
		
		JLabel lblBulk = new JLabel("Bulk resistivity of metal");
		lblBulk.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblBulk, "cell 4 3,aligny center");
		
		Button help4 = new Button("?");
		getContentPane().add(help4, "flowx,cell 5 3");
		new HyperlinkDisplay2(help4, "rho");
		
		textField_rho = new JTextField();
		textField_rho.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		// rho has no per-node preset, so all five ITRS types and the default case start at 1.95.
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_rho.setText(storeFile[20]);
		}
		else
		{
			textField_rho.setText("1.95");
		}
		
		getContentPane().add(textField_rho, "cell 6 3,growx");
		textField_rho.setColumns(10);
		rho = Double.parseDouble(textField_rho.getText());
				
		JLabel lblOhmm = new JLabel("uohm-cm");
		lblOhmm.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblOhmm, "cell 7 3");
		
		JLabel lblIleak = new JLabel("Ileak of minimum size nMOS at 85C");
		lblIleak.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblIleak, "cell 0 4,alignx left,aligny center");
		
		Button help5 = new Button("?");
		getContentPane().add(help5, "flowx,cell 1 4");
		new HyperlinkDisplay2(help5, "ileakspec");
		
		textField_ileak = new JTextField();
		textField_ileak.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_ileak.setText(storeFile[12]);
		}
		else
		{
			// parseDouble accepts scientific notation, so "6e-4" becomes 0.0006.
			textField_ileak.setText("6e-4");
		}
					
		getContentPane().add(textField_ileak, "cell 2 4,growx");
		textField_ileak.setColumns(10);
		ileak = Double.parseDouble(textField_ileak.getText());
		
		JLabel lblUaum1 = new JLabel("uA/um");
		lblUaum1.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblUaum1, "cell 3 4");
		
		JLabel lblReflectivity = new JLabel("Reflectivity parameter for interconnect");
		lblReflectivity.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblReflectivity, "cell 4 4,aligny center");
		
		Button help6 = new Button("?");
		getContentPane().add(help6, "flowx,cell 5 4");
		new HyperlinkDisplay2(help6, "r");
		
		textField_r = new JTextField();
		textField_r.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_r.setText(storeFile[22]);
		}
		else
		{
			textField_r.setText("0.5");
		}
		
		getContentPane().add(textField_r, "flowy,cell 6 4,growx");
		textField_r.setColumns(10);
		r = Double.parseDouble(textField_r.getText());
				
		JLabel lblVdd = new JLabel("Vdd for above current specs");
		lblVdd.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblVdd, "cell 0 5,alignx left,aligny center");
		
		Button help7 = new Button("?");
		getContentPane().add(help7, "flowx,cell 1 5");
		new HyperlinkDisplay2(help7, "vddspec");
		
		textField_vddForI = new JTextField();
		if (typeNew.equals("ITRS 10 nm")){
			textField_vddForI.setText(".49");
		}
		else if (typeNew.equals("ITRS 15 nm")){
			textField_vddForI.setText(".57");
		}
		else if (typeNew.equals("ITRS 22 nm")){
			textField_vddForI.setText(".63");
		}
		else if (typeNew.equals("ITRS 32 nm")){
			textField_vddForI.setText(".70");
		}
		else if (typeNew.equals("ITRS 45 nm")){
			textField_vddForI.setText(".75");
		}
		else if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_vddForI.setText(storeFile[13]);
		}
		else
		{
			textField_vddForI.setText("0.81");
		}
		
		
		textField_vddForI.setFont(new Font("Tahoma", Font.PLAIN, 13));
		getContentPane().add(textField_vddForI, "cell 2 5,growx");
		vddForI = Double.parseDouble(textField_vddForI.getText());
		
		JLabel lblV2 = new JLabel("V");
		lblV2.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblV2, "cell 3 5");
		
		JLabel lblSpecularity = new JLabel("Specularity parameter for interconnect");
		lblSpecularity.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblSpecularity, "cell 4 5,aligny center");
		
		Button help8 = new Button("?");
		getContentPane().add(help8, "flowx,cell 5 5");
		new HyperlinkDisplay2(help8, "p_size");
		
		textField_psize = new JTextField();
		textField_psize.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
				
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_psize.setText(storeFile[23]);
		}
		else
		{
			textField_psize.setText("0.5");
		}
			
		getContentPane().add(textField_psize, "flowy,cell 6 5,growx");
		textField_psize.setColumns(10);
		p_size = Double.parseDouble(textField_psize.getText());
				
		JLabel lblVt = new JLabel("Vt for above current specs");
		lblVt.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblVt, "cell 0 6,alignx left,aligny center");
		
		Button help14 = new Button("?");
		getContentPane().add(help14, "flowx,cell 1 6");
		new HyperlinkDisplay2(help14, "vtspec");
		
		// The branches below for four of the ITRS nodes and for file mode replace this object with
		// a new field built with the text. The field added to the form and passed to
		// PassTextFields is whichever object the chain assigned last.
		textField_vtForI = new JTextField();
		if (typeNew.equals("ITRS 10 nm")){
			textField_vtForI.setText(".301");
		}
		else if (typeNew.equals("ITRS 15 nm")){
			textField_vtForI = new JTextField(".309");
		}
		else if (typeNew.equals("ITRS 22 nm")){
			textField_vtForI = new JTextField(".292");
		}
		else if (typeNew.equals("ITRS 32 nm")){
			textField_vtForI = new JTextField(".419");
		}
		else if (typeNew.equals("ITRS 45 nm")){
			textField_vtForI = new JTextField(".438");
		}
		else if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_vtForI = new JTextField (storeFile[14]);
		}
		else
		{
			// Default vtForI is 0.47, which differs from the default vt of 0.375. Every ITRS
			// preset gives the two fields the same value.
			textField_vtForI.setText("0.47");
		}
			
				
		textField_vtForI.setFont(new Font("Tahoma", Font.PLAIN, 13));
		getContentPane().add(textField_vtForI, "cell 2 6,growx");
		// The value is read from the field that is current after the branch chain, so a replaced
		// field's text is what gets parsed.
		vtForI = Double.parseDouble(textField_vtForI.getText());
		
		JLabel lblV1 = new JLabel("V");
		lblV1.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblV1, "cell 3 6");
		
		JLabel lblAspectRatio = new JLabel("Interconnect aspect ratio");
		lblAspectRatio.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblAspectRatio, "cell 4 6,aligny center");
		
		Button help9 = new Button("?");
		getContentPane().add(help9, "flowx,cell 5 6");
		new HyperlinkDisplay2(help9, "ar");
		
		textField_ar = new JTextField();
		textField_ar.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_ar.setText(storeFile[21]);
		}
		else
		{
			// The default aspect ratio "2.0" parses to 2.0.
			textField_ar.setText("2.0");
		}
			
		getContentPane().add(textField_ar, "cell 6 6,growx");
		textField_ar.setColumns(10);
		ar = Double.parseDouble(textField_ar.getText());
				
		JLabel lblOxideThickness = new JLabel("Effective oxide thickness");
		lblOxideThickness.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblOxideThickness, "cell 0 7,alignx left,aligny center");
		
		Button help15 = new Button("?");
		getContentPane().add(help15, "flowx,cell 1 7");
		new HyperlinkDisplay2(help15, "tox");
		
		textField_tox = new JTextField();
		if (typeNew.equals("ITRS 10 nm")){
			textField_tox.setText("1.05");
		}
		else if (typeNew.equals("ITRS 15 nm")){
			textField_tox.setText("1.13");
		}
		else if (typeNew.equals("ITRS 22 nm")){
			textField_tox.setText("1.2");
		}
		else if (typeNew.equals("ITRS 32 nm")){
			textField_tox.setText("1.18");
		}
		else if (typeNew.equals("ITRS 45 nm")){
			textField_tox.setText("1.53");
		}
		else if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_tox.setText(storeFile[15]);
		}
		else
		{
			textField_tox.setText("1.9");
		}
		
		
		textField_tox.setFont(new Font("Tahoma", Font.PLAIN, 13));
		getContentPane().add(textField_tox, "cell 2 7,growx");
		tox = Double.parseDouble(textField_tox.getText());
		
		JLabel lblNm = new JLabel("nm");
		lblNm.setFont(new Font("Tahoma", Font.PLAIN, 13));
		getContentPane().add(lblNm, "cell 3 7");
		
		JLabel lblPadToPad = new JLabel("Pad-to-pad distance");
		lblPadToPad.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblPadToPad, "cell 4 7,aligny center");
		
		Button help10 = new Button("?");
		getContentPane().add(help10, "flowx,cell 5 7");
		new HyperlinkDisplay2(help10, "pad_to_pad_d");
		
		textField_padtopadd = new JTextField();
		textField_padtopadd.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_padtopadd.setText(storeFile[24]);
		}
		else
		{
			textField_padtopadd.setText("300");
		}
			
		getContentPane().add(textField_padtopadd, "cell 6 7,growx");
		textField_padtopadd.setColumns(10);
		pad_to_pad_d = Double.parseDouble(textField_padtopadd.getText());
	
		JLabel lblUm = new JLabel("um");
		lblUm.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblUm, "cell 7 7");
		
		JLabel lblAlpha = new JLabel("Alpha for power-law MOSFET model");
		lblAlpha.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblAlpha, "cell 0 8,alignx left,aligny center");
		
		Button help11 = new Button("?");
		getContentPane().add(help11, "flowx,cell 1 8");
		new HyperlinkDisplay2(help11, "alpha");
		
		textField_alpha = new JTextField();
		textField_alpha.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_alpha.setText(storeFile[16]);
		}
		else
		{
			textField_alpha.setText("1.3");
		}
			
		getContentPane().add(textField_alpha, "cell 2 8,growx");
		textField_alpha.setColumns(10);
		// alpha has no per-node preset, so every non-file type starts at 1.3.
		alpha = Double.parseDouble(textField_alpha.getText());
		
		JLabel lblPadLength = new JLabel("Pad length");
		lblPadLength.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblPadLength, "cell 4 8,aligny center");
		
		Button help16 = new Button("?");
		getContentPane().add(help16, "flowx,cell 5 8");
		new HyperlinkDisplay2(help16, "pad_length");
		
		textField_padlength = new JTextField();
		textField_padlength.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_padlength.setText(storeFile[25]);
		}
		else
		{
			textField_padlength.setText("50");
		}
			
		getContentPane().add(textField_padlength, "cell 6 8,growx");
		textField_padlength.setColumns(10);
		pad_length = Double.parseDouble(textField_padlength.getText());
		
		JLabel lblUm1 = new JLabel("um");
		lblUm1.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblUm1, "flowx,cell 7 8");
		
		JLabel lblDrivePoverN = new JLabel("Ratio of pMOS and nMOS drive currents");
		lblDrivePoverN.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblDrivePoverN, "cell 0 9,aligny center");
		
		Button help12 = new Button("?");
		getContentPane().add(help12, "flowx,cell 1 9");
		new HyperlinkDisplay2(help12, "drive_p_over_n");
		
		textField_drivePoverN = new JTextField();
		textField_drivePoverN.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_drivePoverN.setText(storeFile[17]);
		}
		else
		{
			textField_drivePoverN.setText("0.5");
		}
			
		getContentPane().add(textField_drivePoverN, "cell 2 9,growx");
		textField_drivePoverN.setColumns(10);
		drivePoverN = Double.parseDouble(textField_drivePoverN.getText());
		
		JLabel lblIrDropLimit = new JLabel("IR drop limit (as fraction of Vdd)");
		lblIrDropLimit.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblIrDropLimit, "cell 4 9,aligny center");
		
		Button help13 = new Button("?");
		getContentPane().add(help13, "flowx,cell 5 9");
		new HyperlinkDisplay2(help13, "ir_drop_limit");
		
		textField_irdroplimit = new JTextField();
		textField_irdroplimit.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_irdroplimit.setText(storeFile[26]);
		}
		else
		{
			textField_irdroplimit.setText("0.02");
		}
					
		getContentPane().add(textField_irdroplimit, "cell 6 9,growx");
		textField_irdroplimit.setColumns(10);
		// The limit is entered as a fraction, so the default 0.02 means two percent of Vdd.
		ir_drop_limit = Double.parseDouble(textField_irdroplimit.getText());
		
		JLabel lblSubthresholdSlope = new JLabel("Sub-threshold slope at 85C");
		lblSubthresholdSlope.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblSubthresholdSlope, "flowx,cell 0 10,alignx left,aligny center");

		Button help17 = new Button("?");
		getContentPane().add(help17, "flowx,cell 1 10");
		new HyperlinkDisplay2(help17, "subvtslope_spec");
		JLabel label = new JLabel("");
		// This empty label shares cell 0 10 with the sub-threshold slope label, which uses flowx
		// so the two sit side by side.
		getContentPane().add(label, "cell 0 10,alignx trailing");
		
		textField_subvtslope = new JTextField();
		textField_subvtslope.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_subvtslope.setText(storeFile[18]);
		}
		else
		{
			textField_subvtslope.setText("0.1");
		}
		
		getContentPane().add(textField_subvtslope, "cell 2 10,growx");
		textField_subvtslope.setColumns(10);
		// The default slope 0.1 is in volts per decade, matching the unit label beside the field.
		subvtslope = Double.parseDouble(textField_subvtslope.getText());
		
		JLabel lblVdec = new JLabel("V/dec");
		lblVdec.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblVdec, "cell 3 10");
		
		JLabel lblTemperatureIncrease = new JLabel("Temperature increase in stacked device layers");
		lblTemperatureIncrease.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblTemperatureIncrease, "cell 4 10,aligny center");
		
		Button help18 = new Button("?");
		getContentPane().add(help18, "flowx,cell 5 10");
		new HyperlinkDisplay2(help18, "delta_t");
		
		textField_deltat = new JTextField();
		textField_deltat.setFont(new Font("Tahoma", Font.PLAIN, 13));
		
		if (typeNew.equals("Load previously created technology (Input file location in box below)")){
			textField_deltat.setText(storeFile[27]);
		}
		else
		{
			textField_deltat.setText("20");
		}
			
		
		getContentPane().add(textField_deltat, "cell 6 10,growx");
		textField_deltat.setColumns(10);
		delta_t = Double.parseDouble(textField_deltat.getText());
		
		passTextFields_Input2Window = new PassTextFields(
				textField_vt,  textField_idsat,  textField_ileak,  textField_vddForI,  textField_vtForI,  textField_tox,  textField_alpha,  textField_drivePoverN,  textField_subvtslope,  textField_er,  textField_rho,  
				textField_ar,  textField_r,  textField_psize,  textField_padtopadd,  textField_padlength,  textField_irdroplimit,  textField_deltat);
	
		JLabel lblC = new JLabel("C");
		lblC.setFont(new Font("Tahoma", Font.PLAIN, 14));
		getContentPane().add(lblC, "cell 7 10");
		
		JLabel lblNewLabel_2 = new JLabel("");
		// These resources must be on the classpath under /ixmero/. Unlike createImageIcon, no
		// null check or message is given here.
		lblNewLabel_2.setIcon(new ImageIcon(Input2Window.class.getResource("/ixmero/transistorpicture.jpg")));
		// "cell 0 11 4 1" spans four columns in row 11, so the picture covers the transistor half.
		// The next picture spans columns 4 to 7.
		getContentPane().add(lblNewLabel_2, "cell 0 11 4 1,alignx center");
		
		JLabel label_1 = new JLabel("");
		label_1.setIcon(new ImageIcon(Input2Window.class.getResource("/ixmero/wiringpicture.jpg")));
		getContentPane().add(label_1, "cell 4 11 4 1,alignx center");

		
	}
	
	/**
	 * Returns the value parsed during construction, not the current text of the field. The other
	 * getters below behave the same way.
	 */
	public double vt(){
		return vt;	
	}
	
	public double idsat(){
		return idsat;	
	}
	
	public double ileak(){
		return ileak;	
	}
	
	public double vddForI(){
		return vddForI;	
	}
	
	public double vtForI(){
		return vtForI;	
	}
	
	public double tox(){
		return tox;	
	}
	
	public double alpha(){
		return alpha;	
	}
	
	public double subvtslope(){
		return subvtslope;	
	}
	
	public double drivePoverN(){
		return drivePoverN;	
	}
	
	/**
	 * Callers attach their own handling to the returned button, since this class registers none.
	 */
	public Button input2WindowButton(){
		return input2WindowButton;	
	}
	
	public Button input2WindowButtonBack(){
		return input2WindowButtonBack;	
	}
	
	/**
	 * Returns the bundle built in the constructor. Its eighteen fields are the same objects shown
	 * on the form, so their text reflects any edits made on this page.
	 */
	public PassTextFields passTextFields_Input2Window(){
		return passTextFields_Input2Window;	
	}

}
