package com.dorvilix.controls;

import java.awt.Dimension;

import javax.swing.JCheckBox;

/**
 * A check box whose value is "T" when checked and "F" when not.
 */
public class SplusCheckBox extends JCheckBox implements SplusControl {
    public SplusCheckBox(String label) {
        // '\0' sets no mnemonic.
        this(label, '\0');
    }
    public SplusCheckBox(String label, char mnemonic) {
        super(label);
        setMnemonic(mnemonic);
        setAlignmentX(CENTER_ALIGNMENT);
    }

    /**
     * Stretches across a Box and centers on its axis, as the labelled controls do, so that
     * check boxes line up with them.
     */
    public Dimension getMaximumSize() {
        return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
    }

    public String getLabel() { return getText(); }
    public String getValue() { return isSelected() ? "T" : "F"; }
    /**
     * Any value other than exactly "T" unchecks the box. A null value throws.
     */
    public void setValue(String value) { setSelected(value.equals("T")); }
}
