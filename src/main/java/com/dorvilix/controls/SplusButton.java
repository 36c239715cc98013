/*
 * A JButton with its text and keyboard mnemonic set when built.
 */
package com.dorvilix.controls;

import javax.swing.JButton;

public class SplusButton extends JButton {
    public SplusButton(String text, char mnemonic) {
        super(text);
        setMnemonic(mnemonic);
    }
}
