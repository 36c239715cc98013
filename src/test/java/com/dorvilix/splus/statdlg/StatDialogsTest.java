/*
 * Each test builds a statistics dialog on the event dispatch thread, sets its controls, and
 * presses OK through pressOk, which returns what was printed. The correlations test saves a matrix
 * under a name and reads it back from the engine with SplusUserApp.eval. It also checks that
 * choosing covariances disables the trim field. The linear regression tests cover the warning on
 * an empty dialog and the formula built from the chosen columns. They also cover the check boxes
 * that enable other options and the formula dialog that writes its result back into the regression
 * dialog.
 */
package com.dorvilix.splus.statdlg;

import static com.dorvilix.controls.TestSupport.find;
import static com.dorvilix.controls.TestSupport.onEdt;
import static com.dorvilix.controls.TestSupport.printed;
import static com.dorvilix.controls.TestSupport.window;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvilix.controls.SplusDialog;
import com.dorvilix.controls.SplusTextField;
import com.dorvilix.splus.SplusDataColumnComboBox;
import com.dorvilix.splus.SplusDataColumnListBox;
import com.dorvilix.splus.SplusUserApp;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.Test;

public class StatDialogsTest {
    static String pressOk(SplusDialog dialog) {
        return printed(() -> find(dialog.getContentPane(), JButton.class, b -> b.getText().equals("OK")).doClick());
    }

    @Test
    public void correlationsOfChosenColumnsAreSavedAndCovariancesDisableTrim() throws Exception {
        onEdt(() -> {
            CorrelationsDialog dialog = new CorrelationsDialog();
            // Columns are given as one comma-separated string.
            dialog.dataColumnList.setValue("Weight,Mileage");
            find(dialog.getContentPane(), SplusTextField.class, f -> f.getLabel().equals("Save As")).setValue("saved.cor");
            String output = pressOk(dialog);
            // "Disp." must be missing because only the two chosen columns are correlated.
            assertTrue(output, output.contains("Mileage -0.8") && !output.contains("Disp."));
            // Two chosen columns give a 2 x 2 matrix, which eval reports as dims {2, 2}.
            assertArrayEquals(new int[] {2, 2}, (int[]) SplusUserApp.eval("dim(saved.cor)\n").getData());

            // A new dialog starts with no columns chosen, so nothing carries over from the first
            // run.
            dialog = new CorrelationsDialog();
            dialog.typeButtons.setValue("Covariances");
            // The trim field is disabled as soon as Covariances is chosen, before OK is pressed.
            assertFalse(dialog.trimField.isEnabled());
            output = pressOk(dialog);
            // With no columns chosen, the output includes Fuel as well as Weight.
            assertTrue(output, output.contains("Weight  245883.1921") && output.contains("Fuel"));
        });
    }

    @Test
    public void linearRegressionFitsTheFormulaThatTheColumnsMake() throws Exception {
        onEdt(() -> {
            LinearRegressionDialog dialog = new LinearRegressionDialog();
            // With no columns set, OK prints nothing and shows a warning.
            assertEquals("", pressOk(dialog));
            // The warning is disposed so it cannot match later window lookups.
            window(JDialog.class, w -> w.getTitle().equals("Warning")).dispose();

            dialog.dependentColumn.setValue("Mileage");
            dialog.independentColumnList.setValue("Weight,Disp.");
            // The formula field is the dependent column, then " ~ ", then the independent columns
            // joined with " + ".
            assertEquals("Mileage ~ Weight + Disp.", dialog.formulaField.getValue());
            String output = pressOk(dialog);
            // fuel.frame is used as the data argument even though this test never set a data set.
            assertTrue(output, output.contains("lm(formula = Mileage ~ Weight + Disp., data = fuel.frame)")
                       && output.contains("Residual standard error"));
        });
    }

    @Test
    public void linearRegressionOptionsFollowTheirCheckBoxes() throws Exception {
        onEdt(() -> {
            LinearRegressionDialog dialog = new LinearRegressionDialog();
            // Turning on long output disables the correlation matrix option.
            dialog.longOutput.doClick();
            assertFalse(dialog.correlationMatrix.isEnabled());
            // Plotting partial residuals enables its three sub-options.
            dialog.plotPartialResid.doClick();
            assertTrue(dialog.includeFitPartialResid.isEnabled() && dialog.rugplotPartialResid.isEnabled()
                       && dialog.scalePartialResid.isEnabled());
        });
    }

    @Test
    public void createFormulaWritesTheBuiltFormula() throws Exception {
        onEdt(() -> {
            LinearRegressionDialog dialog = new LinearRegressionDialog();
            dialog.formulaButton.doClick();
            // Any showing RegressionFormulaDialog matches, because the formula button opens one.
            RegressionFormulaDialog formulaDialog = window(RegressionFormulaDialog.class, w -> true);
            find(formulaDialog.getContentPane(), SplusDataColumnComboBox.class, c -> true).setValue("Fuel");
            find(formulaDialog.getContentPane(), SplusDataColumnListBox.class, c -> true).setValue("Weight,Type");
            // The printed output is not checked here; only the formula written back into the
            // regression dialog is.
            pressOk(formulaDialog);
            assertEquals("Fuel ~ Weight + Type", dialog.formulaField.getValue());
        });
    }
}
