package com.dorvilix.splus;

import com.dorvilix.controls.SplusComboBox;

/**
 * An editable combo box listing the columns of the data set that a SplusDataSetComboBox chooses.
 */
public class SplusDataColumnComboBox extends SplusComboBox {
    public SplusDataColumnComboBox(String label, char mnemonic, SplusDataSetComboBox dataSet) {
        super(label, mnemonic, dataSet.getColumnNames());
        // Each choice of data set reloads the columns. setItems keeps the value already typed.
        dataSet.addActionListener(e -> setItems(dataSet.getColumnNames()));
    }
}
