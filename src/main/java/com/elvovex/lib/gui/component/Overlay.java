package com.elvovex.lib.gui.component;

/**
 * Marks elements drawn as overlays.
 */
public interface Overlay extends Element {

    // marker interface

}
