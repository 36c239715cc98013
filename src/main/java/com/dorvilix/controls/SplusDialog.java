package com.dorvilix.controls;

import com.dorvilix.splus.SplusDataResult;
import com.dorvilix.splus.SplusUserApp;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * A dialog for one S function: the center panel above OK and Cancel. OK, once isComplete(), has
 * the engine evaluate the call that the function info builds, prints what it printed, and closes.
 */
public class SplusDialog extends JDialog {
    /**
     * One static bar, shared by every dialog and the main window.
     */
    static JMenuBar mainMenuBar = new JMenuBar();

    /**
     * Opens a new instance of the dialog class that an action command "D:class name" names.
     */
    static ActionListener mainActionListener = e -> {
        // Commands without the "D:" prefix are ignored here.
        if (e.getActionCommand().startsWith("D:")) {
            try {
                ((SplusDialog) Class.forName(e.getActionCommand().substring(2))
                    .getDeclaredConstructor().newInstance()).show();
            } catch (Exception ex) {
                // A missing class, a class that is not a SplusDialog, or a failing constructor is
                // printed, not thrown.
                System.out.println(ex);
            }
        }
    };

    SplusFunctionInfo functionInfo;

    public SplusDialog(String title) {
        super((Frame) null, title);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            // An incomplete dialog stays open. The check shows its own warning.
            if (isComplete()) {
                apply();
                dispose();
            }
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel();
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Enter presses OK.
        getRootPane().setDefaultButton(ok);
    }

    public static JMenuBar getMainMenuBar() { return mainMenuBar; }
    public static ActionListener getMainActionListener() { return mainActionListener; }

    public void setFunctionInfo(SplusFunctionInfo functionInfo) {
        this.functionInfo = functionInfo;
    }

    public void setCenterPanel(JComponent centerPanel) {
        getContentPane().add(centerPanel, BorderLayout.CENTER);
        // pack sizes the dialog to the panel, so call this after the panel is filled.
        pack();
    }

    /**
     * By default the function's first argument, the data it works on, must have a value.
     */
    public boolean isComplete() {
        // With no function info or no arguments there is nothing to check. Only the first argument
        // is checked.
        return functionInfo == null || functionInfo.arguments.isEmpty()
            || warnIfEmpty(functionInfo.arguments.get(0).control());
    }

    /**
     * Shows a warning naming the control and returns false when its value is empty.
     */
    public boolean warnIfEmpty(SplusControl control) {
        if (control.getValue().length() > 0) {
            return true;
        }
        JDialog warning = new JOptionPane("\"" + control.getLabel() + "\" must not be empty.",
                                          JOptionPane.WARNING_MESSAGE).createDialog(this, "Warning");
        // Non-modal, so this method returns false at once and the dialog stays usable.
        warning.setModal(false);
        warning.setVisible(true);
        return false;
    }

    /**
     * What OK does once the dialog is complete: evaluates the call and prints the engine's output
     * and error text.
     */
    protected void apply() {
        // Asks for printed output and error text, not data. A dialog without function info
        // overrides this method.
        SplusDataResult result = SplusUserApp.eval(functionInfo.getCall() + "\n", true, false, true, false, false);
        if (result.hasOutput()) {
            System.out.println(result.getOutput());
        }
        if (result.hasError()) {
            System.out.println(result.getError());
        }
    }
}
