package com.dorvilix.controls;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A titled group stacking what is added to it.
 */
public class SplusGroupPanel extends JPanel {
    public SplusGroupPanel(String title) {
        // Y_AXIS stacks children from top to bottom in the order they are added.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createTitledBorder(title));
    }
}
