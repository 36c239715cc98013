/*
 * Stacks one radio button per choice in a one-column grid under the label; the ButtonGroup keeps
 * at most one selected, and action listeners hear each newly chosen label.
 */
package com.dorvilix.controls;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A labelled group of radio buttons whose value is the chosen button's label. Each change of the
 * choice, by a click or by setValue, sends an action event.
 */
public class SplusRadioButtonGroup extends SplusLabeledControl {
    JPanel buttons = new JPanel(new GridLayout(0, 1));

    public SplusRadioButtonGroup(String label, char mnemonic, String[] choices) {
        super(label, mnemonic);
        ButtonGroup group = new ButtonGroup();
        for (String choice : choices) {
            JRadioButton button = new JRadioButton(choice);
            group.add(button);
            buttons.add(button);
            // Only SELECTED item events fire, so switching buttons sends one event, with the new
            // choice as its command.
            button.addItemListener(e -> {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    // Uses the panel's own listener list, so listeners get the group, not a
                    // button, as the event source.
                    for (ActionListener listener : listenerList.getListeners(ActionListener.class)) {
                        listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, choice));
                    }
                }
            });
        }
        place(buttons);
    }

    public void addActionListener(ActionListener listener) {
        listenerList.add(ActionListener.class, listener);
    }

    public String getValue() {
        for (Component button : buttons.getComponents()) {
            if (((JRadioButton) button).isSelected()) {
                return ((JRadioButton) button).getText();
            }
        }
        // Empty while no button is selected, as after construction.
        return "";
    }

    public void setValue(String value) {
        for (Component button : buttons.getComponents()) {
            // A value matching no label leaves the choice unchanged; reselecting the chosen button
            // sends no event.
            if (((JRadioButton) button).getText().equals(value)) {
                ((JRadioButton) button).setSelected(true);
            }
        }
    }
}
