package com.dorvilix.controls;

/**
 * What SplusFunctionInfo and SplusDialog read of a control: its value as text, and its label.
 */
public interface SplusControl {
    /**
     * Callers call length() on this value, so return "" rather than null when there is no value.
     */
    String getValue();
    String getLabel();
}
