package ixmero;

import java.awt.Button;

import javax.swing.JFrame;

/**
 * Starts the program with the welcome window. "Let's simulate!" closes it and opens the Chip
 * Technology menu.
 */
public class Main
{
	public static void main(String[] args)
	{
		JFrame frame = new JFrame();
		frame.setSize(480, 360);
		frame.setTitle("Welcome");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		WelcomeWindow welcome = new WelcomeWindow();
		frame.add(welcome);
		frame.setLocationRelativeTo(null); //places frame in center of screen
		frame.setVisible(true);
		new CloseListener(frame, welcome.pressKey());
		// The welcome button is given as the second button, so it takes the branch that opens
		// the Chip Technology menu; the first button is never shown.
		new ActionListenerInput1Window(new Button(), welcome.pressKey(), null, null, null);
	}
}
