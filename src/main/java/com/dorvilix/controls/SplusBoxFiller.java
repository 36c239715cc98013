package com.dorvilix.controls;

import java.awt.Dimension;

import javax.swing.Box;

/**
 * Fills a vertical Box: with no argument it takes up the height left over, with one it is that
 * many pixels high.
 */
public class SplusBoxFiller extends Box.Filler {
    public SplusBoxFiller() {
        // A maximum height of Short.MAX_VALUE lets BoxLayout give this filler all spare height.
        super(new Dimension(0, 0), new Dimension(0, 0), new Dimension(0, Short.MAX_VALUE));
    }
    public SplusBoxFiller(int height) {
        super(new Dimension(0, height), new Dimension(0, height), new Dimension(0, height));
    }
}
