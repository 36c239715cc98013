package com.dorvilix.splus;

import com.dorvilix.controls.SplusComboBox;

/**
 * An editable combo box listing the engine's data frames. The column controls given it follow
 * its choice.
 */
public class SplusDataSetComboBox extends SplusComboBox {
    public SplusDataSetComboBox() {
        this("Data Set", 'D');
    }
    public SplusDataSetComboBox(String label, char mnemonic) {
        // Lists every name in the global environment and in the datasets package whose object is a
        // data frame.
        super(label, mnemonic, names("Filter(function(name) is.data.frame(get(name)), " +
                                     "c(ls(globalenv()), ls(\"package:datasets\")))"));
    }

    /**
     * The column names of the chosen data set, none when it names no data frame.
     */
    public String[] getColumnNames() {
        return names("names(" + getValue() + ")");
    }

    private static String[] names(String expr) {
        try {
            return SplusUserApp.eval(expr + "\n").getStringData();
        } catch (SplusBadDataException e) {
            // A result with no string data, such as an error, lists nothing instead of failing.
            return new String[0];
        }
    }
}
