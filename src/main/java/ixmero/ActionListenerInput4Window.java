package ixmero;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Handles the Sweep Parameters buttons: Done runs the estimate once for each value of the chosen
 * parameter, Back returns to Design Parameters.
 */
public class ActionListenerInput4Window implements ActionListener {

	PassTextFields input1WindowNew;
	PassTextFields input2WindowNew;
	PassTextFields input3WindowNew;
	Input4Window menu4New;

	public ActionListenerInput4Window(Button button1, Button button2, PassTextFields input1Window, PassTextFields input2Window,
			PassTextFields input3Window, Input4Window menu4, String type, String path) {
		button1.addActionListener(this);
		input1WindowNew = input1Window;
		input2WindowNew = input2Window;
		input3WindowNew = input3Window;
		menu4New = menu4;
		// Back reopens Design Parameters through the first branch of ActionListenerInput2Window;
		// its second button is never shown.
		new ActionListenerInput2Window(button2, new Button(), input1Window, input2Window, type, path);
	}

	public void actionPerformed(ActionEvent e) {
		PassTextFields in1 = input1WindowNew, in2 = input2WindowNew, in3 = input3WindowNew;
		// The fields in the order of the sweep list; entry 0 is its prompt line.
		JTextField[] fields = { null, in1.textField1(), in1.textField2(), in1.textField3(), in1.textField4(), in1.textField5(),
				in1.textField6(), in1.textField7(), in1.textField8(), in1.textField9(), in1.textField10(),
				in2.textField1(), in2.textField2(), in2.textField3(), in2.textField4(), in2.textField5(), in2.textField6(),
				in2.textField7(), in2.textField8(), in2.textField9(), in2.textField10(), in2.textField11(),
				in2.textField13(), in2.textField14(), in2.textField15(), in2.textField16(), in2.textField17(), in2.textField18(),
				in3.textField1(), in3.textField2(), in3.textField3(), in3.textField4(), in3.textField5(), in3.textField7(), in3.textField8() };
		PassTextFields sweep = menu4New.passTextFields_Input4Window();
		double start = Double.parseDouble(sweep.textField1().getText());
		double step = Double.parseDouble(sweep.textField2().getText());
		double end = Double.parseDouble(sweep.textField3().getText());
		int index = menu4New.input4WindowParameterIndex();
		if (index < 1 || !(step > 0)) {
			return;
		}
		JTextField field = fields[index];
		String own = field.getText();
		String output = in3.textField9().getText();
		try (PrintWriter out = new PrintWriter(new FileWriter(output))) {
			// The small allowance keeps the end value when the steps do not add up exactly.
			for (int i = 0; start + i * step <= end + step * 1e-9; i++) {
				double value = start + i * step;
				field.setText(String.valueOf(value));
				out.println(menu4New.input4WindowParameter() + " = " + value);
				out.println(ActionListenerInput3Window.estimate(in1, in2, in3));
				out.flush();
			}
		} catch (IOException e1) {
			JOptionPane.showMessageDialog(null, "Cannot write the output file " + output + ": " + e1.getMessage());
			return;
		} finally {
			field.setText(own);
		}
		JOptionPane.showMessageDialog(null, "The results were written to " + output);
	}
}
