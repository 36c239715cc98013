package com.dorvilix.splus.statdlg;

import com.dorvilix.controls.SplusDialog;
import com.dorvilix.splus.SplusDataColumnComboBox;
import com.dorvilix.splus.SplusDataColumnListBox;
import com.dorvilix.splus.SplusDataSetComboBox;
import com.dorvilix.splus.SplusWideFormulaField;

import javax.swing.Box;
import javax.swing.BoxLayout;

/**
	Dialog to build a formula from the data set's columns; OK writes it into the given field.
*/
public class RegressionFormulaDialog extends SplusDialog {

	SplusWideFormulaField target;
	/**
	 * The dialog's own field, copied into target only on OK, so Cancel leaves target unchanged.
	 */
	SplusWideFormulaField formula = new SplusWideFormulaField();

	/**
	 * sides is the number of sides that the formula has: 2 for a response and terms, 1 for
	 * terms alone.
	 */
	public RegressionFormulaDialog(SplusWideFormulaField target, SplusDataSetComboBox dataSet, int sides) {
		super ("Create Formula");
		this.target = target;
		Box box = new Box (BoxLayout.Y_AXIS);

		if (sides == 2) {
			SplusDataColumnComboBox response = new SplusDataColumnComboBox ("Response", 'R', dataSet);
			// Starts empty instead of on the first column, so the formula has no response until
			// one is chosen.
			response.setValue("");
			response.addActionListener (e -> formula.setDependentValue (response.getValue()));
			box.add (response);
		}

		SplusDataColumnListBox terms = new SplusDataColumnListBox ("Terms", 'T', dataSet);
		// Fires on every selection change, including while the selection is still being adjusted.
		terms.addListSelectionListener (e -> formula.setIndependentValue (terms.getValue()));
		box.add (terms);
		box.add (formula);

		setCenterPanel (box);
	}

	/**
	 * Replaces the base apply, so OK evaluates nothing. With no function info set, isComplete
	 * passes at once.
	 */
	protected void apply() {
		target.setValue (formula.getValue());
	}
}
