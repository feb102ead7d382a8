package com.elvovex.lib.gui.component;

/**
 * Marks elements that can be checked.
 */
public interface Checkable {

    // marker interface

}
