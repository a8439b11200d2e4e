/*
 * Drives the step after the system-parameters window. One listener serves two buttons and builds
 * the next Swing frame depending on which button fired. The first button opens the
 * technology-parameters panel, loaded from the stored type and path. It then attaches a
 * CloseListener to each of that panel's buttons and an ActionListenerInput2Window that carries
 * this window's text fields forward. The other button opens the chip-technology dropdown frame and
 * hands it to ActionListenerInputDropdownMenu.
 */
package ixmero;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class ActionListenerInput1Window implements ActionListener
{
	private PassTextFields input1WindowNew;
	Input2Window menu2;
    private Button buttonTemp;
    private String typeNew;
    private String pathNew;
    /**
     * Only the second branch of actionPerformed sets this field; the first branch declares a local
     * frame1 that hides it, so the technology-parameters frame is never stored here.
     */
    static JFrame frame1;

	public ActionListenerInput1Window(Button button1, Button button2, PassTextFields passTextFields_Input1Window, String type, String path)
	{
        button1.addActionListener(this);
        this.buttonTemp = button1;
        button2.addActionListener(this);
        this.input1WindowNew = passTextFields_Input1Window;
        this.typeNew = type;
        this.pathNew = path;
	}

	public void actionPerformed(ActionEvent e)
	{
		// The constructor registers this listener only on Buttons, so the cast holds for those
		// sources.
		Button b = (Button) e.getSource();
		// Buttons are compared by identity: button1 opens the technology step, and any other
		// source, in practice button2, opens the dropdown.
		if(b == this.buttonTemp){
			JFrame frame1 = new JFrame();
			frame1.setSize(1030, 736);
			frame1.setTitle("IntSim v2.5 - Technology Parameters");
			// Closing this frame from its title bar ends the whole program, not just this window.
			frame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			try {
				menu2 = new Input2Window(typeNew, pathNew);
			} catch (IOException e1) {
				e1.printStackTrace();
				// The loaded file is gone: show again the window that this button closed, and say so.
				SwingUtilities.getWindowAncestor(b).setVisible(true);
				JOptionPane.showMessageDialog(null, e1.getMessage());
				return;
			}
			frame1.add(menu2);
		    frame1.setLocationRelativeTo(null); //places frame in center of screen
		    frame1.setVisible(true);
		    Button buttonMenu = menu2.input2WindowButton();
		    Button buttonBack = menu2.input2WindowButtonBack();
		    PassTextFields passTextFields_Input2Window = menu2.passTextFields_Input2Window();
			new CloseListener(frame1, buttonMenu);
			new CloseListener(frame1, buttonBack);
			// Passing input1WindowNew along keeps the first window's entries reachable from the
			// next step, next to the second window's own fields.
			new ActionListenerInput2Window(buttonMenu, buttonBack, input1WindowNew, passTextFields_Input2Window, typeNew, pathNew);
		}else{
			ActionListenerInput1Window.frame1 = new JFrame();
			frame1.setSize(500, 340);
			frame1.setTitle("IntSim v2.5 - Chip Technology");
			frame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			InputDropdownMenu menu2 = new InputDropdownMenu();
			frame1.add(menu2);
		    frame1.setLocationRelativeTo(null); //places frame in center of screen
		    frame1.setVisible(true);
		    PassTextFields passTextFields_InputDropdownMenu = menu2.passTextFields_InputDropdownMenu();
		    Button buttonMenu = menu2.inputDropdownMenuButton();
			new ActionListenerInputDropdownMenu(buttonMenu, passTextFields_InputDropdownMenu, menu2);
		}
	}

}
