/*
 * Shows the S-PLUS graph component in a window beside a column of buttons, each of which sends its
 * own S-PLUS command, so the plots it draws appear in that graph. main builds the frame, and
 * makeButton ties each button's action command to the one shared listener held in a static field,
 * which must be assigned before any makeButton call. The exit button and closing the window both
 * end the process.
 */
import com.dorvilix.splus.SplusUserApp;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class GraphButtonsExample {
    static ActionListener buttonActionListener;

    public static void main(String argv[]) {

	JComponent graph;
	JFrame myFrame;
	
	// Get S-PLUS graph.
	graph = SplusUserApp.getGraph();

	myFrame = new JFrame("Graph Buttons Example");
	
	// Set before the buttons are made, since each makeButton call registers whatever this field
	// holds at that moment.
	buttonActionListener = 
	    new ActionListener() {
		// Button pushes cause a command to be sent to S-PLUS.
		public void actionPerformed(ActionEvent e)  {
		    // The action command is the S-PLUS text itself, and the newline ends the expression,
		    // as in the other eval calls.
		    String command = e.getActionCommand() + "\n";
		    try {
			// Failures are only printed, so the window stays open for the next button.
			SplusUserApp.eval(command, false, false, false, false, false);
		    }
		    catch (Exception ex) {
			System.out.println(ex);
		    }
		}
	    };

	JPanel buttonPanel = new JPanel();
	buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));

	// Several buttons, each sending its own S-PLUS command.
	buttonPanel.add(makeButton("plot(sin(1:10))"));
	buttonPanel.add(makeButton("plot(rnorm(100))"));
	buttonPanel.add(makeButton("print(example.normal.qq())"));
	// The two-argument form gives a short label to a command too long to show on the button.
	buttonPanel.add(makeButton("show colors, linetypes",
				   "{image(matrix(data=1:100,nrow=10,ncol=10));" +
				   "for (a in 1:50) { ang <- a*0.06; lines(c(5,5+10*cos(ang)),c(5,5+10*sin(ang)), col=a) };" +
				   "for (a in 1:50) { ang <- -a*0.06; lines(c(5,5+10*cos(ang)), c(5,5+10*sin(ang)), lty=a) }}"));
	buttonPanel.add(makeButton("for (x in 1:10) plot(1:x)"));

	// Exit button
	JButton exitButton = new JButton("Exit");
	exitButton.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e)  {
		System.exit(0);
	    }
	});

	// Quit is the window close action.
	myFrame.addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent event)  {
		System.exit(0);
	    }
	});

	Container contentPane = myFrame.getContentPane();
	contentPane.setLayout(new BorderLayout());
	contentPane.add(graph, BorderLayout.CENTER);
	contentPane.add(buttonPanel, BorderLayout.EAST);
	contentPane.add(exitButton, BorderLayout.SOUTH);

	myFrame.setSize(600,400);
	myFrame.show();
    }

    private static JButton makeButton(String command) {
	// The command text doubles as the button label.
	return makeButton(command, command);
    }
    private static JButton makeButton(String name, String command) {
	JButton button = new JButton(name);
	button.setActionCommand(command);
	button.addActionListener(buttonActionListener);
	return button;
    }
}
