/*
 * Shows a JComboBox under the label from SplusLabeledControl and reads its value as trimmed text,
 * never null.
 */
package com.dorvilix.controls;

import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * A labelled combo box, editable unless setEditable(false) is called.
 */
public class SplusComboBox extends SplusLabeledControl {
    JComboBox<String> comboBox;

    public SplusComboBox(String label, char mnemonic, String[] items) {
        super(label, mnemonic);
        comboBox = new JComboBox<String>(items);
        comboBox.setEditable(true);
        place(comboBox);
    }

    public void setEditable(boolean editable) { comboBox.setEditable(editable); }
    public void addActionListener(ActionListener listener) { comboBox.addActionListener(listener); }

    public String getValue() {
        // An editable box reads the editor's item, so text typed but not yet committed counts; a
        // null item gives "".
        Object value = comboBox.isEditable() ? comboBox.getEditor().getItem() : comboBox.getSelectedItem();
        return value == null ? "" : value.toString().trim();
    }

    public void setValue(String value) {
        comboBox.setSelectedItem(value);
    }

    /**
     * Replaces the listed items, keeping the value.
     */
    protected void setItems(String[] items) {
        String value = getValue();
        // A new model drops the selection, so the saved value is restored; an editable box keeps
        // it even if not listed.
        comboBox.setModel(new DefaultComboBoxModel<String>(items));
        setValue(value);
    }
}
