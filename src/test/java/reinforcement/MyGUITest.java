/*
 * Drives the to-do list window through its own buttons on the Swing event thread: adding,
 * deleting, and the messages for an empty field and for no selected row. Needs a display
 * (xvfb-run -a under none).
 */
package reinforcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MyGUITest {
	/**
	 * A fresh window is built before each test and disposed after it, so tests share no list
	 * contents.
	 */
	private MyGUI gui;

	@Before
	public void open() throws Exception {
		// Building on the event thread and waiting means gui is assigned before the test body
		// reads it.
		SwingUtilities.invokeAndWait(() -> gui = new MyGUI());
	}

	@After
	public void close() throws Exception {
		JFrame frame = field("jf");
		// Disposing hides the frame so the next test's dialog search only finds windows that are
		// showing.
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	@SuppressWarnings("unchecked")
	private <T> T field(String name) {
		try {
			Field f = MyGUI.class.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(gui);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private void add(String item) throws Exception {
		JTextField entryField = field("entryField");
		JButton addButton = field("addButton");
		// Setting the text and clicking in one event-thread task means the add handler sees this
		// text, and invokeAndWait returns only after the handler has run.
		SwingUtilities.invokeAndWait(() -> {
			entryField.setText(item);
			addButton.doClick();
		});
	}

	private List<Object> items() throws Exception {
		DefaultListModel<?> listModel = field("listModel");
		// A one-element array carries the result out of the lambda; copying the model on the event
		// thread avoids reading it while Swing changes it.
		Object[][] items = new Object[1][];
		SwingUtilities.invokeAndWait(() -> items[0] = listModel.toArray());
		return Arrays.asList(items[0]);
	}

	/** Presses the button, waits for the modal message it opens, closes it and returns its text. */
	private String messageAfterPressing(String buttonName) throws Exception {
		JButton button = field(buttonName);
		// invokeLater is needed because the click opens a modal dialog whose task does not return
		// until the dialog closes, so invokeAndWait here would hang.
		SwingUtilities.invokeLater(button::doClick);
		JDialog dialog = null;
		// Polls every 50 ms for a showing JDialog and fails once 10 seconds pass without one.
		for (long end = System.currentTimeMillis() + 10000; dialog == null; Thread.sleep(50)) {
			assertTrue("no message was shown", System.currentTimeMillis() < end);
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) dialog = (JDialog) w;
			}
		}
		// Copied into a variable that is never reassigned so the lambda below can use it.
		JDialog shown = dialog;
		String[] message = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			// Expects the dialog's first content component to be a JOptionPane with a String
			// message; disposing it ends the modal wait and lets the queued click return.
			message[0] = (String) ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage();
			shown.dispose();
		});
		return message[0];
	}

	@Test
	public void addPutsEachItemInTheListInOrder() throws Exception {
		add("Buy milk");
		add("Call Bob");
		assertEquals(Arrays.asList("Buy milk", "Call Bob"), items());
	}

	@Test
	public void deleteRemovesTheSelectedRowOnly() throws Exception {
		add("Buy milk");
		add("Call Bob");
		JList<?> todoList = field("todoList");
		JButton deleteButton = field("deleteButton");
		SwingUtilities.invokeAndWait(() -> {
			// Index 1 is the second item, so only Call Bob should go.
			todoList.setSelectedIndex(1);
			deleteButton.doClick();
		});
		assertEquals(Arrays.asList("Buy milk"), items());
	}

	@Test
	public void emptyFieldAndNoSelectionShowAMessageAndChangeNothing() throws Exception {
		add("Buy milk");
		JTextField entryField = field("entryField");
		// An empty field makes the add button take its message branch instead of adding.
		SwingUtilities.invokeAndWait(() -> entryField.setText(""));
		assertEquals("Please enter a todo list item", messageAfterPressing("addButton"));
		assertEquals("Please select an item to delete", messageAfterPressing("deleteButton"));
		// Neither message press may change the list, so Buy milk stays the only item.
		assertEquals(Arrays.asList("Buy milk"), items());
	}
}
