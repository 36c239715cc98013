package com.dorvilix.splus;

import com.dorvilix.controls.SplusTextField;

/**
 * A field for an expression that picks the rows to use.
 */
public class SplusSubsetField extends SplusTextField {
    public SplusSubsetField() {
        // The label and mnemonic are fixed. The value is the typed expression, trimmed.
        super("Subset Rows with", 'R');
    }
}
