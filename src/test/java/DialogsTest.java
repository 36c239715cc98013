/*
 * Each test drives a dialog through the helpers in TestSupport. onEdt runs the body on the Swing
 * event dispatch thread, find searches a container's children depth-first, window polls for a
 * showing window, and printed captures what standard output receives during an action. The summary
 * dialog test checks both paths of pressing OK. With an empty data set it prints nothing, shows a
 * "Warning" dialog and stays open; with fuel.frame it prints the summary and closes. The menu test
 * opens every item of the two main menus in order and matches each one to the dialog class it
 * should show.
 */
import static com.dorvilix.controls.TestSupport.find;
import static com.dorvilix.controls.TestSupport.onEdt;
import static com.dorvilix.controls.TestSupport.printed;
import static com.dorvilix.controls.TestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvilix.controls.SplusDialog;
import com.dorvilix.splus.SplusDataSetComboBox;
import com.dorvilix.splus.statdlg.CorrelationsDialog;
import com.dorvilix.splus.statdlg.LinearRegressionDialog;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;

import org.junit.Test;

public class DialogsTest {
    /**
     * find returns the first "OK" button in depth-first order, or null if there is none, in which
     * case doClick throws NullPointerException.
     */
    static void pressOk(SplusDialog dialog) {
        find(dialog.getContentPane(), JButton.class, b -> b.getText().equals("OK")).doClick();
    }

    @Test
    public void summaryDialogPrintsTheSummaryOrWarnsWhenTheDataSetIsEmpty() throws Exception {
        onEdt(() -> {
            SummaryDialogExample dialog = new SummaryDialogExample();
            dialog.show();
            SplusDataSetComboBox dataSet = find(dialog.getContentPane(), SplusDataSetComboBox.class, c -> true);
            // An empty data set name is what makes pressing OK fail its check.
            dataSet.setValue("");
            // The empty string means nothing reached standard output while OK was handled.
            assertEquals("", printed(() -> pressOk(dialog)));
            // window retries up to 200 times at 50 ms intervals, so the warning has about 10
            // seconds to appear.
            JDialog warning = window(JDialog.class, w -> w.getTitle().equals("Warning"));
            assertTrue(String.valueOf(find(warning.getContentPane(), JOptionPane.class, p -> true).getMessage()).contains("Data Set"));
            warning.dispose();
            // The warning is disposed first so the dialog itself can be checked; it must still be
            // displayable after a rejected OK.
            assertTrue(dialog.isDisplayable());

            dataSet.setValue("fuel.frame");
            String output = printed(() -> pressOk(dialog));
            // output is passed as the failure message so a mismatch shows what was actually
            // printed.
            assertTrue(output, output.contains("Min.   :1845") && output.contains("Compact:15"));
            // After a successful OK the dialog is no longer displayable.
            assertTrue(!dialog.isDisplayable());
        });
    }

    @Test
    public void mainMenuOpensEachDialogAndOtherComesOnceAfterStatistics() throws Exception {
        onEdt(() -> {
            MainMenuExample.main(new String[0]);
            SummaryDialogWithMenu.addMenuItem();
            JMenuBar menuBar = SplusDialog.getMainMenuBar();
            // Two menus, not three: the item added by addMenuItem joins the existing "Other" menu.
            assertEquals(2, menuBar.getMenuCount());
            assertEquals("Statistics", menuBar.getMenu(0).getText());
            assertEquals("Other", menuBar.getMenu(1).getText());

            // The order follows the menus: the two Statistics items first, then the two Other
            // items.
            Class<?>[] opened = {CorrelationsDialog.class, LinearRegressionDialog.class, SummaryDialogExample.class,
                                 SummaryDialogWithMenu.class};
            // i runs across both menus and indexes opened, so a fifth item would go past the
            // array's end.
            int i = 0;
            for (JMenu menu : new JMenu[] {menuBar.getMenu(0), menuBar.getMenu(1)}) {
                for (int item = 0; item < menu.getItemCount(); item++, i++) {
                    menu.getItem(item).doClick();
                    Class<?> type = opened[i];
                    // The class must match exactly, not just be a subclass, and each dialog is
                    // disposed so the next lookup cannot find it again.
                    window(SplusDialog.class, d -> d.getClass() == type).dispose();
                }
            }
            assertEquals(4, i);
        });
    }
}
