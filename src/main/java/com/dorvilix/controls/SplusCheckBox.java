package com.dorvilix.controls;

import javax.swing.JCheckBox;

/**
 * A check box whose value is "T" when checked and "F" when not.
 */
public class SplusCheckBox extends JCheckBox implements SplusControl {
    public SplusCheckBox(String label) {
        this(label, '\0');
    }
    public SplusCheckBox(String label, char mnemonic) {
        super(label);
        setMnemonic(mnemonic);
        setAlignmentX(LEFT_ALIGNMENT);
    }

    public String getLabel() { return getText(); }
    public String getValue() { return isSelected() ? "T" : "F"; }
    public void setValue(String value) { setSelected(value.equals("T")); }
}
