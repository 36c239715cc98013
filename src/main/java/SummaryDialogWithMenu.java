/*
 * A dialog that runs the S-PLUS summary function on the data set picked in its combo box, which is
 * bound to the "object" argument. addMenuItem adds an "Other" menu whose item sends the action
 * command "D:SummaryDialogWithMenu" to the main action listener. A static flag makes every call
 * after the first return at once.
 */
import com.dorvilix.controls.SplusDialog;
import com.dorvilix.controls.SplusFunctionInfo;
import com.dorvilix.splus.SplusDataSetComboBox;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class SummaryDialogWithMenu extends SplusDialog 
{
    public SummaryDialogWithMenu() {
        super( "Summary Dialog" );

        // Set up the SplusFunctionInfo object for the S-PLUS summary function:
        SplusFunctionInfo summaryFuncInfo = new SplusFunctionInfo( "summary" );
        setFunctionInfo( summaryFuncInfo );

        // Create the gui for the centerPanel:
        JPanel centerPanel = new JPanel();

        SplusDataSetComboBox dataSetComboBox = new SplusDataSetComboBox();
        centerPanel.add( dataSetComboBox );

        summaryFuncInfo.add( dataSetComboBox, "object" );

        setCenterPanel( centerPanel );
    }

    static boolean menuHasBeenAdded = false;
    
    public static void addMenuItem() {

	if( menuHasBeenAdded ) {
	    return;
	} else {
	    menuHasBeenAdded = true;
	}
    
	JMenu newMenu = new JMenu("Other");
	newMenu.setMnemonic('O');
	
	JMenuItem newItem = new JMenuItem("Simple Summary...");
	newItem.setMnemonic('S');
	newItem.setActionCommand("D:SummaryDialogWithMenu");
	newItem.addActionListener(getMainActionListener());
	newMenu.add(newItem);
	
	JMenuBar menubar = getMainMenuBar();
	int menuCount = menubar.getMenuCount();
	// Stays -1 when no "Statistics" menu exists, and add with index -1 appends the menu at the
	// end.
	int index = -1;
	
	// Insert the new menu after "Statistics" if present.
	for (int i=0; index<0 && i<menuCount; i++) {
	    JMenuItem item = (JMenuItem)menubar.getComponent(i);
	    if (item.getText().equals("Statistics")) {
		index = i+1;
	    }
	}
	
	menubar.add(newMenu, index);
	// Needed so the bar lays out the newly inserted menu.
	menubar.revalidate();

    }
    
}
