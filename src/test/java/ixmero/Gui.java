package ixmero;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** Test helper: finds the program's windows and components, presses buttons and closes dialogs. */
class Gui {
	/** Messages of the dialogs closed so far. */
	static final List<String> messages = new ArrayList<>();

	static {
		// A dialog is closed on the event thread, inside its own modal loop.
		Set<Window> closing = Collections.newSetFromMap(new WeakHashMap<>());
		Thread closer = new Thread(() -> {
			while (true) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && closing.add(w)) {
						List<JOptionPane> panes = all(w, JOptionPane.class);
						synchronized (messages) {
							messages.add(panes.isEmpty() ? "" : String.valueOf(panes.get(0).getMessage()));
						}
						EventQueue.invokeLater(w::dispose);
					}
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.setDaemon(true);
		closer.start();
	}

	static void closeAll() {
		for (Frame f : Frame.getFrames())
			f.dispose();
		synchronized (messages) {
			messages.clear();
		}
	}

	/** The one showing frame whose title ends with the given text. */
	static JFrame frame(String title) {
		JFrame found = null;
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f.getTitle().endsWith(title)) {
				if (found != null)
					throw new AssertionError("two frames titled " + title);
				found = (JFrame) f;
			}
		if (found == null)
			throw new AssertionError("no frame titled " + title);
		return found;
	}

	static List<String> showingTitles() {
		List<String> titles = new ArrayList<>();
		for (Frame f : Frame.getFrames())
			if (f.isShowing())
				titles.add(f.getTitle());
		return titles;
	}

	static <T extends Component> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(all((Container) child, type));
		}
		return found;
	}

	static Button button(Container c, String label) {
		for (Button b : all(c, Button.class))
			if (b.getLabel().equals(label))
				return b;
		throw new AssertionError("no button " + label);
	}

	/** Presses the button as a click does: every listener gets the event, in order. */
	static void press(Button b) {
		try {
			EventQueue.invokeAndWait(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void press(Container c, String label) {
		press(button(c, label));
	}

	/** The text field in the row of the label that starts with the given text. */
	static JTextField field(Container c, String label) {
		JLabel l = null;
		for (JLabel each : all(c, JLabel.class))
			if (each.getText().startsWith(label))
				l = each;
		if (l == null)
			throw new AssertionError("no label " + label);
		c.validate();
		JTextField best = null;
		for (JTextField f : all(c, JTextField.class))
			if (Math.abs(f.getY() - l.getY()) < 12 && f.getX() > l.getX() && (best == null || f.getX() < best.getX()))
				best = f;
		return best;
	}

	/** The first text field whose text starts with the given text, e.g. a default file path. */
	static JTextField fieldWithText(Container c, String text) {
		for (JTextField f : all(c, JTextField.class))
			if (f.getText().startsWith(text))
				return f;
		throw new AssertionError("no field " + text);
	}

	static void select(Container c, String item) {
		all(c, JComboBox.class).get(0).setSelectedItem(item);
	}

	static boolean hasLabel(Container c, String text) {
		for (JLabel l : all(c, JLabel.class))
			if (l.getText().equals(text))
				return true;
		return false;
	}

	static String lastMessage() throws InterruptedException {
		for (int i = 0; i < 250; i++) {
			synchronized (messages) {
				if (!messages.isEmpty())
					return messages.remove(messages.size() - 1);
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no dialog shown");
	}

	/** Starts the program and presses "Let's simulate!": the Chip Technology menu shows. */
	static JFrame chipTechnology() {
		Main.main(new String[0]);
		press(frame("Welcome"), "Let's simulate!");
		return frame("Chip Technology");
	}

	/** Walks from the Chip Technology menu to Design Parameters with the type's values. */
	static JFrame designParameters(String type) {
		press(systemParameters(type), "Next");
		press(frame("Technology Parameters"), "Next");
		return frame("Design Parameters");
	}

	/** Picks the type on the Chip Technology menu and presses Next. */
	static JFrame systemParameters(String type) {
		JFrame menu = chipTechnology();
		select(menu, type);
		press(menu, "Next");
		return frame("System Parameters");
	}
}
