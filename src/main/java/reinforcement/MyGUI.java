/*
 * Builds and shows a to-do list window: the entry label and field at the top, the list in a scroll
 * pane in the centre, and the Add and Delete buttons at the bottom. Button clicks pass through
 * anonymous listeners to handleAdd and handleDelete. Both edit the shared DefaultListModel that
 * the JList displays.
 */
package reinforcement;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * To do list
 *
 */
public class MyGUI extends JPanel {

	// Declare all of the objects used in the GUI
	private JFrame jf = new JFrame("To Do List");
	private JPanel buttonPanel = new JPanel();	
	private JButton addButton = new JButton("Add");
	private JButton deleteButton = new JButton("Delete");

	private JPanel entryPanel = new JPanel();
	private JTextField entryField = new JTextField(25);
	/**
	 * The JList reads from this model, so adding or removing items here updates the display
	 * directly.
	 */
	private DefaultListModel listModel = new DefaultListModel();
	private JList todoList = new JList(listModel);
	private JLabel entryLabel = new JLabel("To do item:");

	/**
	 * Every component is placed in the separate JFrame, which is shown last; closing it terminates
	 * the program.
	 */
	public MyGUI() {

		// Add all of the objects to the appropriate panels
		jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With single selection, handleDelete sees at most one selected row.
		todoList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		buttonPanel.setLayout(new FlowLayout());
		buttonPanel.add(addButton);
		buttonPanel.add(deleteButton);
		entryPanel.setLayout(new FlowLayout());
		entryPanel.add(entryLabel);
		entryPanel.add(entryField);

		Container cp = jf.getContentPane();
		cp.setLayout(new BorderLayout());
		cp.add(entryPanel, BorderLayout.NORTH);
		cp.add(buttonPanel, BorderLayout.SOUTH);
		cp.add(new JScrollPane(todoList), BorderLayout.CENTER);

		// Add anonymous listeners to the buttons
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				handleAdd();
			}
		});

		deleteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				handleDelete();
			}
		});

		jf.setSize(400,600);
		jf.setVisible(true);
	}

	private void handleAdd() {
		System.out.println("In add handler");
		String s = entryField.getText();
		// Only an empty field is rejected: text of just spaces is added as it is, duplicates are
		// allowed, and the field keeps its text after adding.
		if ((s == null) || (s.length() == 0)) {
			JOptionPane.showMessageDialog(jf, "Please enter a todo list item");
		}
		else {
			listModel.addElement(s);
		}
	}

	private void handleDelete() {
		System.out.println("In delete handler");
		int index = todoList.getSelectedIndex();
		// getSelectedIndex gives -1 when no row is selected, and removing at -1 would throw, so
		// the user is prompted instead.
		if (index == -1) {
			JOptionPane.showMessageDialog(jf, "Please select an item to delete");
		}
		else {
			listModel.remove(index);
		}
	}

	public static void main(String[] args) {
		new MyGUI();
	}
}
