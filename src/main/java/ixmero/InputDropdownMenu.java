/*
 * Builds the first input screen: a drop-down of process technologies, a text field for the path of
 * a saved parameter file, and a Next button. When the combo fires, the window records the chosen
 * entry's text. Callers read that text with inputDropdownMenuType() and read the path with
 * filePath() once Next is used. The last option's text is the exact string Input3Window compares
 * against to decide whether to read the file.
 */
package ixmero;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class InputDropdownMenu extends JApplet implements ActionListener {
	private Button inputDropdownMenuButton;
	private Button inputDropdownMenuButtonBack;
	private JPanel subPanel;
	private JPanel subSubPanel;
	/**
	 * Null until the user picks an entry, because the initial selection is made before the
	 * listener is added.
	 */
	private String selectedType;//inputDropdownMenuType
	private JTextField loadFile;
	private PassTextFields passTextFields_InputDropdownMenu;
	/**
	 * Create the applet.
	 */
	public InputDropdownMenu() {
		getContentPane().setBackground(new Color(204, 255, 255));
		GridBagLayout gridBagLayout = new GridBagLayout();
		// One column 450 wide and three rows of 50, 168 and 75. The trailing 0 sizes and
		// Double.MIN_VALUE weights add an empty final slot, and the column weight 1.0 gives the
		// single column any extra width.
		gridBagLayout.columnWidths = new int[]{450, 0};
		gridBagLayout.rowHeights = new int[]{50, 168, 75, 0};
		gridBagLayout.columnWeights = new double[]{1.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, Double.MIN_VALUE};
		getContentPane().setLayout(gridBagLayout);

        JLabel header = new JLabel("Chip Technology");
        header.setBackground(Color.WHITE);
        header.setSize(340, 100);
        header.setForeground(new Color(23, 23, 23));
        header.setHorizontalAlignment(SwingConstants.CENTER);
        header.setFont(new Font("Tahoma", Font.BOLD, 16));
        GridBagConstraints gbc_header = new GridBagConstraints();
        gbc_header.fill = GridBagConstraints.BOTH;
        gbc_header.insets = new Insets(0, 0, 5, 0);
        gbc_header.gridx = 0;
        gbc_header.gridy = 0;
        getContentPane().add(header, gbc_header);
		
    	// Entry 0 is a prompt. The last entry must stay word-for-word equal to the string
    	// Input3Window tests, or loading is skipped.
    	String[] chipOptions = {	"Please select a process technology from this drop-down menu.",
				"ITRS 45 nm",
				"ITRS 32 nm",
				"ITRS 22 nm",
				"ITRS 15 nm",
				"ITRS 10 nm",
				"Custom",
				"Load previously created technology (Input file location in box below)"
    	};
        
    	JComboBox chipList = new JComboBox(chipOptions);
    	GridBagConstraints gbc_chipList = new GridBagConstraints();
    	gbc_chipList.fill = GridBagConstraints.BOTH;
    	gbc_chipList.insets = new Insets(0, 0, 5, 0);
    	gbc_chipList.gridx = 0;
    	gbc_chipList.gridy = 1;
    	getContentPane().add(chipList, gbc_chipList);
    	// Set before the listener is attached, so no event fires for this initial choice.
    	chipList.setSelectedIndex(0);
    	chipList.addActionListener(this);
    	
    	subPanel = new JPanel();
    	subPanel.setBackground(new Color(204, 255, 255));
    	GridBagConstraints gbc_subPanel = new GridBagConstraints();
    	gbc_subPanel.fill = GridBagConstraints.BOTH;
    	gbc_subPanel.gridx = 0;
    	gbc_subPanel.gridy = 2;
    	getContentPane().add(subPanel, gbc_subPanel);
    	// GridLayout with zero rows and one column stacks any number of components vertically.
    	subPanel.setLayout(new GridLayout(0, 1, 0, 0));
    	
    	JLabel label = new JLabel("If loading parameters from a text file, enter file path below:");
    	label.setHorizontalAlignment(SwingConstants.CENTER);
    	subPanel.add(label);
    	
		subSubPanel = new JPanel();
		subSubPanel.setBackground(new Color(204, 255, 255));
		subPanel.add(subSubPanel);
    	
    	// Same default path as the save location in Input3Window, so parameters saved with the
    	// default path can be loaded without editing it.
    	loadFile = new JTextField("C:\\Users\\Public\\saveintsimtextfields.txt");
    	subSubPanel.add(loadFile, BorderLayout.NORTH);
    	
		Button nextButton = new Button("Next");
		nextButton.setFont(new Font("Dialog", Font.PLAIN, 11));
		subSubPanel.add(nextButton, BorderLayout.EAST);
		inputDropdownMenuButton = nextButton;

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The cast holds because this window is registered only on chipList.
		JComboBox cb = (JComboBox)e.getSource();
        selectedType = (String)cb.getSelectedItem();
	}
	public String inputDropdownMenuType(){
		return selectedType;
	}
	public Button inputDropdownMenuButton(){
		return inputDropdownMenuButton;
	}
	public Button inputDropdownMenuButtonBack(){
		return inputDropdownMenuButtonBack;
	}
	/**
	 * Reads the field's text at each call, so it returns whatever the user has typed by then.
	 */
	public String filePath(){
		return loadFile.getText();
	}
	public PassTextFields passTextFields_InputDropdownMenu(){
		return passTextFields_InputDropdownMenu;
	}

}
