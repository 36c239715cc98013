/*
 * Builds the linear regression dialog as four tabs (Model, Results, Plot and Predict) and
 * registers each control with one SplusFunctionInfo for menuLm, mostly under the argument name its
 * value is passed as. Listeners copy the dependent column and the independent selection into the
 * formula field. A button opens RegressionFormulaDialog on that same formula field and data set.
 * Other listeners enable or disable checkboxes that only matter when a controlling option is on,
 * and isComplete requires both a data set and a formula.
 */
package com.dorvilix.splus.statdlg;

import com.dorvilix.controls.SplusBoxFiller;
import com.dorvilix.controls.SplusButton;
import com.dorvilix.controls.SplusCheckBox;
import com.dorvilix.controls.SplusDialog;
import com.dorvilix.controls.SplusFunctionInfo;
import com.dorvilix.controls.SplusGroupPanel;
import com.dorvilix.controls.SplusTextField;
import com.dorvilix.controls.SplusWideBoxFiller;
import com.dorvilix.splus.SplusDataColumnComboBox;
import com.dorvilix.splus.SplusDataColumnListBox;
import com.dorvilix.splus.SplusDataSetComboBox;
import com.dorvilix.splus.SplusSubsetField;
import com.dorvilix.splus.SplusWideFormulaField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
	Dialog to allow making Linear Regression (lm class) function call with options.
*/
public class LinearRegressionDialog extends SplusDialog {

	// Components
	SplusDataSetComboBox dataSet;
	/**
	 * These controls are fields because the anonymous listeners below and isComplete read them
	 * after the constructor returns.
	 */
	SplusDataColumnComboBox dependentColumn, weightsColumn;
	SplusDataColumnListBox independentColumnList;
	SplusWideFormulaField formulaField;
	SplusButton formulaButton;

	/**
	 * These are checkboxes whose enabled state is switched by the listeners below, with longOutput
	 * and plotPartialResid as the controlling boxes.
	 */
	SplusCheckBox longOutput, correlationMatrix, plotPartialResid;
	SplusCheckBox includeFitPartialResid, rugplotPartialResid, scalePartialResid; 
		
	public LinearRegressionDialog() {
		super ("Linear Regression");
		JTabbedPane tp = new JTabbedPane();

		SplusFunctionInfo fi = new SplusFunctionInfo ("menuLm");
		setFunctionInfo (fi);

		//  ============== Model tab ===============
		JPanel modelTab = new JPanel();
		tp.addTab ("Model", modelTab);
		Box modelTabTopPanel = new Box (BoxLayout.X_AXIS);
		Box modelTabBottomPanel = new Box (BoxLayout.X_AXIS);
		Box modelTabLeftPanel = new Box (BoxLayout.Y_AXIS);
		Box modelTabRightPanel = new Box (BoxLayout.Y_AXIS);
		modelTabTopPanel.add (modelTabLeftPanel);
		modelTabTopPanel.add (modelTabRightPanel);

		// The Model tab stacks a top row of two columns, holding Data and Save Model Object, above
		// a bottom row that holds the Variables group.
		modelTab.setLayout (new BoxLayout (modelTab, BoxLayout.Y_AXIS));
		modelTab.add (modelTabTopPanel);
		modelTab.add (modelTabBottomPanel);
		
		SplusGroupPanel dp; 	// data panel
		dp = new SplusGroupPanel ("Data");
		modelTabLeftPanel.add (dp);
		dataSet = new SplusDataSetComboBox();
		dp.add (dataSet);
		fi.add (dataSet, "data");

		// Weights is built on dataSet like the other column controls, and its empty default means
		// it starts blank until a column is chosen.
		weightsColumn = new SplusDataColumnComboBox ("Weights", 'W', dataSet);
		weightsColumn.setValue("");
		dp.add (weightsColumn);
		fi.add (weightsColumn, "weights", true);
		
		SplusSubsetField subsetField = new SplusSubsetField();
		dp.add (subsetField);
		fi.add (subsetField, "subset");
		
		SplusCheckBox naCheck = new SplusCheckBox ("Omit Rows with Missing Values", 'M');
		naCheck.setValue("T");
		dp.add (naCheck);
		fi.add (naCheck, "na.omit.p");
		
		modelTabRightPanel.add (new SplusBoxFiller (8));

		dp = new SplusGroupPanel ("Save Model Object");
		modelTabRightPanel.add (dp);
		SplusTextField saveAsField = new SplusTextField ("Save As", 'S');
		dp.add (saveAsField);
		fi.setResultControl (saveAsField);

		dp = new SplusGroupPanel ("Variables");
		modelTabBottomPanel.add (dp);

		dependentColumn = new SplusDataColumnComboBox ("Dependent", 'E', dataSet);
		dependentColumn.setValue("");
		dp.add (dependentColumn);
		// This control is registered with an empty argument name, unlike formulaField below, which
		// is registered as formula. The listeners copy this column and the independent selection
		// into formulaField.
		fi.add (dependentColumn, "");
		
		independentColumnList = new SplusDataColumnListBox ("Independent", 'I', dataSet);
		// <ALL> is offered ahead of the column names, but unlike in the correlations dialog no
		// default selection is set here.
		independentColumnList.setPrepend(new String[] {"<ALL>"});
		dp.add (independentColumnList);
		fi.add (independentColumnList, "");
		
		formulaField = new SplusWideFormulaField ();
		dp.add (formulaField);
		fi.add (formulaField, "formula");

		// Fill formula value with dependent variable on combobox selection
		dependentColumn.addActionListener (new ActionListener() {
			// Each action on the dependent combo box passes its current value to
			// setDependentValue. For example, choosing a column y hands y to the formula field.
			public void actionPerformed (ActionEvent e) {
				formulaField.setDependentValue (dependentColumn.getValue());
			}
		});

		independentColumnList.addListSelectionListener (new ListSelectionListener() {
			// This fires on every selection change, so the value handed to setIndependentValue
			// follows the list's current selection.
			public void valueChanged (ListSelectionEvent e) {
				formulaField.setIndependentValue (independentColumnList.getValue());
			}
		});
		
		formulaButton = new SplusButton ("Create Formula", 'C');

		formulaButton.addActionListener (new ActionListener() {
			// Opens a separate RegressionFormulaDialog that receives the same formulaField and
			// dataSet objects used here, so it works on the field that isComplete checks.
			public void actionPerformed (ActionEvent e) {
				(new RegressionFormulaDialog (formulaField, dataSet, 2)).show();
			}
		});

		// A horizontal row with a 5-pixel left strut and trailing glue keeps the button at the
		// left edge. The 5-pixel vertical struts add space above and below it.
		Box hb2 = new Box (BoxLayout.X_AXIS);
		hb2.add (Box.createHorizontalStrut (5));
		hb2.add (formulaButton);
		hb2.add (Box.createHorizontalGlue());
		dp.add (Box.createVerticalStrut (5));
		dp.add (hb2);
		dp.add (Box.createVerticalStrut (5));
	
		modelTab.add (new SplusWideBoxFiller (10));

		//  ============== Results tab ===============
		JPanel resultTab = new JPanel();
		tp.addTab ("Results", resultTab);
		Box resultTabLeftPanel = new Box (BoxLayout.Y_AXIS);
		Box resultTabRightPanel = new Box (BoxLayout.Y_AXIS);
		// The Results tab has two columns, with printed output options on the left and saved
		// output options on the right.
		resultTab.setLayout (new BoxLayout (resultTab, BoxLayout.X_AXIS));
		resultTab.add (resultTabLeftPanel);
		resultTab.add (resultTabRightPanel);
		
		// ========= Printed Results group ==========
		dp = new SplusGroupPanel ("Printed Results");
		resultTabLeftPanel.add (dp);
		
		// printCheck is reassigned for each checkbox that no listener reads. Only the boxes kept
		// in fields can be reached from this class after construction.
		SplusCheckBox printCheck = new SplusCheckBox ("Short Output", 'S');
		dp.add (printCheck);
		fi.add(printCheck, "print.short.p");

		longOutput = new SplusCheckBox ("Long Output", 'L');  // Long
		// Long Output starts checked, so Correlation Matrix, which it controls, also starts
		// enabled.
		longOutput.setValue("T");
		dp.add (longOutput);
		fi.add (longOutput, "print.long.p");
		
		printCheck = new SplusCheckBox ("ANOVA Table", 'A');
		dp.add (printCheck);
		fi.add(printCheck, "print.anova.p");

		correlationMatrix = new SplusCheckBox ("Correlation Matrix of Estimates", 'C');
		dp.add (correlationMatrix);
		fi.add (correlationMatrix, "print.correlation.p");
 
		//  conditional enable
		longOutput.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				// Correlation Matrix is enabled only while Long Output reads "T", and unchecking
				// Long Output greys it out.
				correlationMatrix.setEnabled (longOutput.getValue().equals("T"));
			}
		});
		
		resultTabLeftPanel.add (new SplusBoxFiller());

		// ========= Saved Results group ==========
		dp = new SplusGroupPanel ("Saved Results");
		resultTabRightPanel.add (dp);
		SplusDataSetComboBox dataSetField = new SplusDataSetComboBox ("Save In", 'I');
		dataSetField.setValue("");
		dp.add (dataSetField);
		fi.add (dataSetField, "save.name", true);
		
		printCheck = new SplusCheckBox ("Fitted Values", 'F');
		dp.add (printCheck);
		fi.add(printCheck, "save.fit.p");

		printCheck = new SplusCheckBox ("Residuals", 'R');
		dp.add (printCheck);
		fi.add(printCheck, "save.resid.p");
		
		resultTabRightPanel.add (new SplusBoxFiller());

		//  ============== Plot tab ===============
		JPanel plotTab = new JPanel();
		tp.addTab("Plot", plotTab);
		Box plotTabLeftPanel = new Box (BoxLayout.Y_AXIS);
		Box plotTabRightPanel = new Box (BoxLayout.Y_AXIS);
		plotTab.setLayout (new BoxLayout (plotTab, BoxLayout.X_AXIS));
		plotTab.add (plotTabLeftPanel);
		plotTab.add (plotTabRightPanel);

		// ========= Plots group ==========
		dp = new SplusGroupPanel ("Plots");
		plotTabLeftPanel.add (dp);
		
		printCheck = new SplusCheckBox ("Residuals vs Fit", 'R');
		dp.add (printCheck);
		fi.add(printCheck, "plotResidVsFit.p");
		
		printCheck = new SplusCheckBox ("Sqrt Abs Residuals vs Fit", 'Q');
		dp.add (printCheck);
		fi.add(printCheck, "plotSqrtAbsResid.p");
		
		printCheck = new SplusCheckBox ("Response vs Fit", 'P');
		dp.add (printCheck);
		fi.add(printCheck, "plotResponseVsFit.p");
		
		printCheck = new SplusCheckBox ("Residuals Normal QQ", 'Q');
		dp.add (printCheck);
		fi.add(printCheck, "plotQQ.p");
		
		printCheck = new SplusCheckBox ("Residual-Fit Spread", 'S');
		dp.add (printCheck);
		fi.add(printCheck, "plotRFSpread.p");
		
		printCheck = new SplusCheckBox ("Cook's Distance", 'C');
		dp.add (printCheck);
		fi.add(printCheck, "plotCooks.p");
		
		plotPartialResid = new SplusCheckBox ("Partial Residuals", 'P');
		dp.add (plotPartialResid);
		fi.add (plotPartialResid, "plotPartialResid.p");

		plotTabLeftPanel.add (new SplusBoxFiller());

		// ========= Options group ==========
		dp = new SplusGroupPanel ("Options");
		plotTabRightPanel.add (dp);

		SplusCheckBox smoothsCheck = new SplusCheckBox ("Include Smooth", 'M');
		smoothsCheck.setValue("T");
		dp.add (smoothsCheck);
		fi.add(smoothsCheck, "smooths.p");

		printCheck = new SplusCheckBox ("Include Rugplot", 'G');
		dp.add (printCheck);
		fi.add(printCheck, "rugplot.p");

		SplusTextField textField = new SplusTextField ("Number of Extreme Points to Identify:", 'X');
		// id.n is passed as text, and the default asks for 3 points.
		textField.setValue("3");
		dp.add (textField);
		fi.add(textField, "id.n");

		// ========= Partial Residual Plot Options group
		dp = new SplusGroupPanel ("Partial Residual Plot Options");
		plotTabRightPanel.add (dp);
		
		includeFitPartialResid = new SplusCheckBox ("Include Partial Fit", 'F');
		// The three partial residual options start disabled, and the listener below enables them
		// together when Partial Residuals is checked.
		includeFitPartialResid.setEnabled (false);
		dp.add (includeFitPartialResid);
		fi.add (includeFitPartialResid, "plotPartialFit.p");

		rugplotPartialResid = new SplusCheckBox ("Include Rugplot", 'T');
		rugplotPartialResid.setEnabled (false);
		dp.add (rugplotPartialResid);
		fi.add (rugplotPartialResid, "rugplotPartialResid.p");

		scalePartialResid = new SplusCheckBox ("Common Y-axis Scale");
		scalePartialResid.setValue("T");
		// Common Y-axis Scale starts checked, even though it stays disabled until Partial
		// Residuals is turned on.
		scalePartialResid.setEnabled (false);
		dp.add (scalePartialResid);
		fi.add (scalePartialResid, "scalePartialResid.p");
		
		//  conditional enable
		plotPartialResid.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				// Only the exact string "T" enables the options, so "F" or any other value
				// disables all three together.
				boolean ena = plotPartialResid.getValue().equals("T");  // T/F
				includeFitPartialResid.setEnabled (ena);
				rugplotPartialResid.setEnabled (ena);
				scalePartialResid.setEnabled (ena);
			}
		});

		plotTabRightPanel.add (new SplusBoxFiller());

		//  ============== Predict tab ===============
		JPanel predictTab = new JPanel();
		tp.addTab  ("Predict", predictTab);
		Box predictTabLeftPanel = new Box (BoxLayout.Y_AXIS);
		Box predictTabRightPanel = new Box (BoxLayout.Y_AXIS);
		predictTab.setLayout (new BoxLayout (predictTab, BoxLayout.X_AXIS));
		predictTab.add (predictTabLeftPanel);
		predictTab.add (predictTabRightPanel);

		// ========= blank labeled group
		dp = new SplusGroupPanel ("");
		// This group has an empty title and holds only the New Data chooser, which is registered
		// as newdata.
		predictTabLeftPanel.add (dp);
		SplusDataSetComboBox predDataField = new SplusDataSetComboBox ("New Data", 'N');
		predDataField.setValue("");
		dp.add (predDataField);
		fi.add (predDataField, "newdata");

		// ========= Save Predictions group ==========
		dp = new SplusGroupPanel ("Save");
		predictTabLeftPanel.add (dp);
		SplusDataSetComboBox predSaveNameField = new SplusDataSetComboBox ("Save In", 'I'); // new s+ dataset type field
		predSaveNameField.setValue("");
		dp.add (predSaveNameField);
		fi.add (predSaveNameField, "predobj.name", true);

		printCheck = new SplusCheckBox ("Predictions", 'P');
		dp.add (printCheck);
		fi.add(printCheck, "predict.p");

		printCheck = new SplusCheckBox ("Confidence Intervals", 'C');
		dp.add (printCheck);
		fi.add(printCheck, "ci.p");
		
		printCheck = new SplusCheckBox ("Standard Errors", 'S');
		dp.add (printCheck);
		fi.add(printCheck, "se.p");
		
		predictTabLeftPanel.add (new SplusBoxFiller());

		// ========= Options group ==========
		dp = new SplusGroupPanel ("Options");
		predictTabRightPanel.add (dp);
		// textField is reused here for Confidence Level, which defaults to 0.95 and is registered
		// as conf.level.
		textField = new SplusTextField ("Confidence Level", 'L');
		textField.setValue("0.95");
		dp.add (textField);
		fi.add (textField, "conf.level");
		
		predictTabRightPanel.add (new SplusBoxFiller());
		
		// The whole tabbed pane, rather than a single panel, becomes the dialog's center panel.
		setCenterPanel (tp);
	}
	
	/**
	 * Because of the &&, the formula is checked only when the data set check returns true. A
	 * missing data set is therefore reported before the formula is looked at.
	 */
	public boolean isComplete()
	{
		return warnIfEmpty (dataSet) && warnIfEmpty(formulaField);
	}
}
