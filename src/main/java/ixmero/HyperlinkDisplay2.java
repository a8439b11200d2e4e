package ixmero;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.swing.JOptionPane;

/**
 * Help for one parameter: pressing its "?" button shows the parameter's description from
 * /ixmero/help.properties, where key names the entry.
 */
public class HyperlinkDisplay2 implements ActionListener
{
	private static Properties descriptions;
	private String keyNew;

	public HyperlinkDisplay2(Button button, String key)
	{
		button.addActionListener(this);
		keyNew = key;
	}

	public void actionPerformed(ActionEvent e)
	{
		// The HTML width wraps the description in the dialog.
		JOptionPane.showMessageDialog((Button) e.getSource(), "<html><body style='width: 320px'>" + description(keyNew), "Help", JOptionPane.INFORMATION_MESSAGE);
	}

	/* The description of the parameter named by key; the file is read on first use. */
	static String description(String key)
	{
		if (descriptions == null) {
			descriptions = new Properties();
			try (InputStream in = HyperlinkDisplay2.class.getResourceAsStream("/ixmero/help.properties")) {
				descriptions.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return descriptions.getProperty(key);
	}
}
