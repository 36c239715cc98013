package com.dorvilix.controls;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A control shown under its label. Subclasses build their control and hand it to place().
 */
public abstract class SplusLabeledControl extends JPanel implements SplusControl {
    JLabel title;

    protected SplusLabeledControl(String label, char mnemonic) {
        super(new BorderLayout());
        title = new JLabel(label);
        // The mnemonic moves focus to the control that place() links the label to.
        title.setDisplayedMnemonic(mnemonic);
        add(title, BorderLayout.NORTH);
    }

    protected void place(JComponent control) {
        // Without setLabelFor, the label's mnemonic has no component to focus.
        title.setLabelFor(control);
        add(control, BorderLayout.CENTER);
    }

    public String getLabel() {
        return title.getText();
    }

    /**
     * Enables or disables the label and the control together.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (Component component : getComponents()) {
            component.setEnabled(enabled);
        }
    }

    /**
     * Stretches across a Box but keeps its own height.
     */
    public Dimension getMaximumSize() {
        return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
    }
}
