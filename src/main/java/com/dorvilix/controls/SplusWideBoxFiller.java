package com.dorvilix.controls;

import java.awt.Dimension;

import javax.swing.Box;

/**
 * A gap of the given height in a vertical Box that stretches across its width.
 */
public class SplusWideBoxFiller extends Box.Filler {
    public SplusWideBoxFiller(int height) {
        // A width up to Short.MAX_VALUE lets the filler span the Box.
        super(new Dimension(0, height), new Dimension(0, height), new Dimension(Short.MAX_VALUE, height));
    }
}
