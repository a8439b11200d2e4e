package ixmero;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * Disposes the given frame when the given button is pressed. It is registered before the
 * button's other listener, so the old window closes before the next one opens.
 */
public class CloseListener implements ActionListener
{
	private JFrame frameNew;

	public CloseListener(JFrame frame, Button button)
	{
		frameNew = frame;
		button.addActionListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		frameNew.dispose();
	}
}
