package com.dorvilix.splus;

import com.dorvilix.controls.SplusTextField;

/**
 * A wide field for a formula, kept as "dependent ~ a + b" from the dependent and independent
 * columns given it (commas between columns; "<ALL>" stands for ".").
 */
public class SplusWideFormulaField extends SplusTextField {
    String dependent = "";
    String independent = "";

    public SplusWideFormulaField() {
        super("Formula", 'O');
        field.setColumns(30);
    }

    public void setDependentValue(String value) {
        dependent = value;
        update();
    }

    public void setIndependentValue(String value) {
        independent = value;
        update();
    }

    private void update() {
        // Dependent "y" with independent "a,b" gives "y ~ a + b", and "<ALL>" gives "y ~ .". Both
        // empty clears the field.
        String terms = independent.replace("<ALL>", ".").replace(",", " + ");
        setValue(dependent.length() + terms.length() == 0 ? "" : dependent + " ~ " + terms);
    }
}
