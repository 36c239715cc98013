import com.dorvilix.controls.SplusDialog;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Does the main window's part for the dialogs: a frame holding the main menu bar, whose
 * "Statistics" menu opens them through the main action listener, and the "Other" menu that
 * SummaryDialogWithMenu adds.
 */
public class MainMenuExample {

    public static void main(String[] args) {
        JMenu statistics = new JMenu("Statistics");
        statistics.setMnemonic('S');
        // Each action command is "D:" followed by a class name. The main action listener loads
        // that class and opens a new instance, so the class needs a no-argument constructor.
        String[][] items = {
            {"Correlations...", "D:com.dorvilix.splus.statdlg.CorrelationsDialog"},
            {"Linear Regression...", "D:com.dorvilix.splus.statdlg.LinearRegressionDialog"},
            {"Summary...", "D:SummaryDialogExample"}};
        for (String[] item : items) {
            JMenuItem menuItem = new JMenuItem(item[0]);
            menuItem.setActionCommand(item[1]);
            menuItem.addActionListener(SplusDialog.getMainActionListener());
            statistics.add(menuItem);
        }
        // This is the bar shared through SplusDialog, which SummaryDialogWithMenu.addMenuItem also
        // adds to. The frame shows whatever the bar holds.
        JMenuBar menuBar = SplusDialog.getMainMenuBar();
        menuBar.add(statistics);

        SummaryDialogWithMenu.addMenuItem();

        JFrame frame = new JFrame("Main Menu Example");
        // Closing the window ends the JVM.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setJMenuBar(menuBar);
        frame.setSize(400, 200);
        frame.setVisible(true);
    }
}
