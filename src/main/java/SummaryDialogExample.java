import com.dorvilix.controls.SplusDialog;
import com.dorvilix.controls.SplusFunctionInfo;
import com.dorvilix.splus.SplusDataSetComboBox;

import javax.swing.JPanel;

public class SummaryDialogExample extends SplusDialog 
{
    public SummaryDialogExample() {
        super( "Summary Dialog" );

        // Set up the SplusFunctionInfo object for the S-PLUS summary function:
        SplusFunctionInfo summaryFuncInfo = new SplusFunctionInfo( "summary" );
        // The dialog is built around the S-PLUS summary function.
        setFunctionInfo( summaryFuncInfo );

        // Create the gui for the centerPanel:
        JPanel centerPanel = new JPanel();

        SplusDataSetComboBox dataSetComboBox = new SplusDataSetComboBox();
        centerPanel.add( dataSetComboBox );

        // Binds the combo box selection to the "object" argument of summary.
        summaryFuncInfo.add( dataSetComboBox, "object" );

        setCenterPanel( centerPanel );
    }
}
