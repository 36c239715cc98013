/*
 * A labelled twelve-column text field whose value is its text trimmed; setValue stores the text as
 * given.
 */
package com.dorvilix.controls;

import javax.swing.JTextField;

public class SplusTextField extends SplusLabeledControl {
    protected JTextField field = new JTextField(12);

    public SplusTextField(String label, char mnemonic) {
        super(label, mnemonic);
        place(field);
    }

    public String getValue() { return field.getText().trim(); }
    public void setValue(String value) { field.setText(value); }
}
