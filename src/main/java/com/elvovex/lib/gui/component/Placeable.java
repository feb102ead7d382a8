package com.elvovex.lib.gui.component;

/**
 * Marks elements that can be placed.
 */
public interface Placeable extends Element {
    // marker interface
}
