/*
 * Builds a white welcome panel as an applet, stacking a logo, a title, contact text and a start
 * button in one MigLayout column. The button is kept in a field so a caller can fetch it through
 * pressKey and attach its own action, since nothing here handles clicks.
 */
package ixmero;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

/**
 * Class for the application to initiate simulation.
 *
 */
public class WelcomeWindow extends JApplet{
	/**
	 * Set once at the end of the constructor's button setup.
	 */
	private Button buttonPress;

	public WelcomeWindow() {
		getContentPane().setBackground(new Color(255, 255, 255));
		// One column that grows from 436 pixels, and eight rows addressed as "cell 0 0" to "cell 0
		// 7" below; rows 2 and 3 get no component.
		getContentPane().setLayout(new MigLayout("", "[436px,grow]", "[83.00px][][][41.00][][57.00][16.00][31.00]"));
		
		JLabel lblNewLabel = new JLabel("");
		lblNewLabel.setVerticalAlignment(SwingConstants.TOP);
		lblNewLabel.setHorizontalAlignment(SwingConstants.CENTER);
		lblNewLabel.setBackground(Color.WHITE);
		// The leading slash makes getResource look from the classpath root rather than this
		// class's package.
		lblNewLabel.setIcon(new ImageIcon(WelcomeWindow.class.getResource("/ixmero/Logo_3DSim.jpg")));
		getContentPane().add(lblNewLabel, "cell 0 0,growx,aligny top");
		
		JLabel lbldsimACad = new JLabel("IntSim v2.5");
		lbldsimACad.setFont(new Font("Tahoma", Font.BOLD, 24));
		// "flowx" lets this cell hold more than one component side by side; the empty label added
		// last also goes into cell 0 1.
		getContentPane().add(lbldsimACad, "flowx,cell 0 1,alignx center,aligny bottom");
		
		JLabel lblContactInfo = new JLabel("For more information, please e-mail");
		lblContactInfo.setFont(new Font("Tahoma", Font.PLAIN, 16));
		lblContactInfo.setHorizontalAlignment(SwingConstants.CENTER);
		getContentPane().add(lblContactInfo, "cell 0 4,alignx center");
		
		JLabel lblEmail = new JLabel("contact@support.example");
		lblEmail.setVerticalAlignment(SwingConstants.TOP);
		lblEmail.setFont(new Font("Tahoma", Font.PLAIN, 16));
		getContentPane().add(lblEmail, "cell 0 5,alignx center,aligny top");

		
		Button button = new Button("Let's simulate!");
		button.setFont(new Font("Arial Narrow", Font.BOLD, 24));
		getContentPane().add(button, "cell 0 6,alignx center");
		buttonPress = button;
		
		JLabel lblV = new JLabel("");
		lblV.setHorizontalAlignment(SwingConstants.CENTER);
		getContentPane().add(lblV, "cell 0 7,alignx right");
		
		JLabel lblV_1 = new JLabel("");
		getContentPane().add(lblV_1, "cell 0 1,aligny bottom");		
	}
	
	// Returns the "Let's simulate!" button that starts the simulation.
	public Button pressKey(){
		return buttonPress;
	}

}
