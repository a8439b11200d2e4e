/*
 * Passes a fixed set of Swing text fields from one part of the GUI to another. A constructor
 * stores the given JTextField references in numbered fields, and numbered getters hand the same
 * objects back, so text read through a getter shows whatever the user has typed. Three
 * constructors take 18, 10 or 3 fields. Fields that a shorter constructor does not set keep their
 * default null, so a caller should use only the getters up to the count it passed.
 */
package ixmero;

import javax.swing.JTextField;

/*
This export class holds the textfields that the user can modify through the GUI and returns them through getter functions.
*/

public class PassTextFields {

	/**
	 * Slots are positional: slot k holds the k-th constructor argument and is returned by
	 * textFieldk().
	 */
	private JTextField textfield1New;
	private JTextField textfield2New;
	private JTextField textfield3New;
	private JTextField textfield4New;
	private JTextField textfield5New;
	private JTextField textfield6New;
	private JTextField textfield7New;
	private JTextField textfield8New;
	private JTextField textfield9New;
	private JTextField textfield10New;
	private JTextField textfield11New;
	private JTextField textfield12New;
	private JTextField textfield13New;
	private JTextField textfield14New;
	private JTextField textfield15New;
	private JTextField textfield16New;
	private JTextField textfield17New;
	private JTextField textfield18New;

	/**
	 * Fills all eighteen slots; no argument is checked, so a null argument is stored and later
	 * returned as null.
	 */
	public PassTextFields (JTextField textfield1, JTextField textfield2, JTextField textfield3, JTextField textfield4, JTextField textfield5, JTextField textfield6, JTextField textfield7, JTextField textfield8, JTextField textfield9, JTextField textfield10, JTextField textfield11, JTextField textfield12, JTextField textfield13, JTextField textfield14, JTextField textfield15, JTextField textfield16, JTextField textfield17, JTextField textfield18)
	{
			textfield1New=textfield1;
			textfield2New=textfield2;
			textfield3New=textfield3;
			textfield4New=textfield4;
			textfield5New=textfield5;
			textfield6New=textfield6;
			textfield7New=textfield7;
			textfield8New=textfield8;
			textfield9New=textfield9;
			textfield10New=textfield10;
			textfield11New=textfield11;
			textfield12New=textfield12;
			textfield13New=textfield13;
			textfield14New=textfield14;
			textfield15New=textfield15;
			textfield16New=textfield16;
			textfield17New=textfield17;
			textfield18New=textfield18;
	}

	/**
	 * Fills slots 1 to 10 only; on an object built this way textField11() to textField18() return
	 * null.
	 */
	public PassTextFields (JTextField textfield1, JTextField textfield2, JTextField textfield3, JTextField textfield4, JTextField textfield5, JTextField textfield6, JTextField textfield7, JTextField textfield8, JTextField textfield9, JTextField textfield10)
	{
			textfield1New=textfield1;
			textfield2New=textfield2;
			textfield3New=textfield3;
			textfield4New=textfield4;
			textfield5New=textfield5;
			textfield6New=textfield6;
			textfield7New=textfield7;
			textfield8New=textfield8;
			textfield9New=textfield9;
			textfield10New=textfield10;
	}


	/**
	 * Fills slots 1 to 3 only; every later getter returns null on an object built this way.
	 */
	public PassTextFields (JTextField textfield1, JTextField textfield2, JTextField textfield3)
	{
			textfield1New=textfield1;
			textfield2New=textfield2;
			textfield3New=textfield3;
	}
	/**
	 * Returns the stored reference itself, so edits to that field's text are seen through every
	 * holder of this object.
	 */
	public JTextField textField1 ()
	{
			return textfield1New;
	}
	public JTextField textField2 ()
	{
			return textfield2New;
	}
	public JTextField textField3 ()
	{
			return textfield3New;
	}
	public JTextField textField4 ()
	{
			return textfield4New;
	}
	public JTextField textField5 ()
	{
			return textfield5New;
	}
	public JTextField textField6 ()
	{
			return textfield6New;
	}
	public JTextField textField7 ()
	{
			return textfield7New;
	}
	public JTextField textField8 ()
	{
			return textfield8New;
	}
	public JTextField textField9 ()
	{
			return textfield9New;
	}
	public JTextField textField10 ()
	{
			return textfield10New;
	}
	public JTextField textField11 ()
	{
			return textfield11New;
	}
	public JTextField textField12 ()
	{
			return textfield12New;
	}
	public JTextField textField13 ()
	{
			return textfield13New;
	}
	public JTextField textField14 ()
	{
			return textfield14New;
	}
	public JTextField textField15 ()
	{
			return textfield15New;
	}
	public JTextField textField16 ()
	{
			return textfield16New;
	}
	public JTextField textField17 ()
	{
			return textfield17New;
	}
	/**
	 * Only the eighteen-argument constructor sets this slot; otherwise it returns null.
	 */
	public JTextField textField18 ()
	{
			return textfield18New;
	}
}
