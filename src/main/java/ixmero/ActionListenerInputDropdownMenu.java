package ixmero;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;

import javax.swing.JFrame;

/**
 * Handles Next on the Chip Technology menu: opens System Parameters for the chosen technology.
 */
public class ActionListenerInputDropdownMenu implements ActionListener
{
	private InputDropdownMenu menuNew;
	Input1Window menu1;

	public ActionListenerInputDropdownMenu(Button button1, PassTextFields passTextFields_InputDropdownMenu, InputDropdownMenu menu)
	{
		button1.addActionListener(this);
		this.menuNew = menu;
	}

	public void actionPerformed(ActionEvent e)
	{
		String typeNew = menuNew.inputDropdownMenuType();
		String pathNew = menuNew.filePath();
		// Nothing picked yet: the menu stays as it is.
		if (typeNew == null) {
			return;
		}
		try {
			menu1 = new Input1Window(typeNew, pathNew);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		}
		// The Chip Technology frame is the one ActionListenerInput1Window stored last.
		ActionListenerInput1Window.frame1.dispose();
		JFrame frame1 = new JFrame();
		frame1.setSize(520, 525);
		frame1.setTitle("System Parameters");
		frame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame1.add(menu1);
		frame1.setLocationRelativeTo(null); //places frame in center of screen
		frame1.setVisible(true);
		Button buttonMenu = menu1.input1WindowButton();
		Button buttonBack = menu1.input1WindowButtonBack();
		new CloseListener(frame1, buttonMenu);
		new CloseListener(frame1, buttonBack);
		new ActionListenerInput1Window(buttonMenu, buttonBack, menu1.passTextFields_Input1Window(), typeNew, pathNew);
	}
}
