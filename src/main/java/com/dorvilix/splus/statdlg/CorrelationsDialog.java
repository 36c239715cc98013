/*
 * Builds a dialog for correlations or covariances, with a Data group in the left column and
 * Statistic and Results groups in the right column. Each control is registered with one
 * SplusFunctionInfo under an argument name. A listener ties the trim field to the chosen
 * statistic, and isComplete requires only a data set.
 */
package com.dorvilix.splus.statdlg;

import com.dorvilix.controls.SplusBoxFiller;
import com.dorvilix.controls.SplusCheckBox;
import com.dorvilix.controls.SplusComboBox;
import com.dorvilix.controls.SplusDialog;
import com.dorvilix.controls.SplusFunctionInfo;
import com.dorvilix.controls.SplusGroupPanel;
import com.dorvilix.controls.SplusRadioButtonGroup;
import com.dorvilix.controls.SplusTextField;
import com.dorvilix.splus.SplusDataColumnListBox;
import com.dorvilix.splus.SplusDataSetComboBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
	Dialog to allow making a linear correlations with some options.
*/
public class CorrelationsDialog extends SplusDialog {

	// Components
	SplusDataSetComboBox dataSet;
	SplusDataColumnListBox dataColumnList;
	/**
	 * typeButtons and trimField are fields so that the anonymous listener below can still read
	 * them after the constructor has returned.
	 */
	SplusRadioButtonGroup typeButtons;
	SplusTextField trimField;
	
	public CorrelationsDialog() {
		super ("Correlations and Covariances");
		Box leftColumn;
		Box rightColumn;
		
		JPanel mainPanel = new JPanel();
		leftColumn = new Box (BoxLayout.Y_AXIS);
		rightColumn = new Box (BoxLayout.Y_AXIS);
		mainPanel.setLayout (new BoxLayout (mainPanel, BoxLayout.X_AXIS));
		mainPanel.add (leftColumn);
		mainPanel.add (rightColumn);
		
		SplusFunctionInfo fi = new SplusFunctionInfo ("menuCor");
		setFunctionInfo (fi);

		SplusGroupPanel dp;
		dp = new SplusGroupPanel ("Data");
		leftColumn.add (dp);

		dataSet = new SplusDataSetComboBox();
		dp.add (dataSet);
		fi.add (dataSet, "data");

		dataColumnList = new SplusDataColumnListBox (dataSet);
		// <ALL> is placed ahead of the column names and selected by default, so the variables list
		// starts on that entry rather than on any one column.
		dataColumnList.setPrepend(new String[] {"<ALL>"});
		dataColumnList.setValue ("<ALL>");
		dp.add (dataColumnList);
		fi.add (dataColumnList, "variables", true, true);
		
		SplusComboBox naList = new SplusComboBox ("Method to Handle Missing Values", 'M', 
			new String[] { "Fail", "Omit", "Include", "Available" });
		naList.setValue ("Fail");
		// Because the box is not editable, the value registered as na.method stays one of the four
		// listed choices.
		naList.setEditable (false);
		dp.add (naList);
		fi.add (naList, "na.method", true);

		leftColumn.add (new SplusBoxFiller());

		dp = new SplusGroupPanel ("Statistic");
		rightColumn.add (dp);

		typeButtons = new SplusRadioButtonGroup ("Type", 'T', // Correlations and covariances
			new String[] { "Correlations", "Covariances" });	
		typeButtons.setValue("Correlations");
		dp.add (typeButtons);
		fi.add (typeButtons, "statistic", true);
		
		// Trimming only applies to correlations
		typeButtons.addActionListener (new ActionListener() {
			// trimField is assigned only further down in the constructor, and this handler reads
			// it only when an action event arrives. Choosing Covariances disables the trim field,
			// and choosing Correlations enables it again.
			public void actionPerformed (ActionEvent e) {
				trimField.setEnabled (typeButtons.getValue().equals("Correlations"));   // update field
			}
		});

		trimField = new SplusTextField ("Fraction to Trim", 'F');
		// A default of 0 with the field enabled matches the default Correlations choice set above.
		trimField.setValue("0");
		dp.add (trimField);
		fi.add (trimField, "trim");
		
		dp = new SplusGroupPanel ("Results");
		rightColumn.add (dp);
		
		SplusTextField saveAsField = new SplusTextField ("Save As", 'S');
		dp.add (saveAsField);
		fi.setResultControl (saveAsField);
		
		// ========= Print Results group ==========
		SplusCheckBox printCheck = new SplusCheckBox ("Print Results", 'P');
		printCheck.setValue("T");
		dp.add (printCheck);
		fi.add(printCheck, "print.it");

		rightColumn.add (new SplusBoxFiller());
		
		setCenterPanel (mainPanel);
	}
	
	/**
	 * Only the data set is checked, because the variable list starts on <ALL> rather than on an
	 * empty selection.
	 */
	public boolean isComplete() {
		return warnIfEmpty (dataSet);
	}
}
