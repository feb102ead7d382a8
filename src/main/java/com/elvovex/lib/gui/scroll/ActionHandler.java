package com.elvovex.lib.gui.scroll;

/**
 * Receives the onAction method call when a radio button of a select box
 * is selected.
 */

public interface ActionHandler {
    /**
     * Called when a radio button is clicked.
     */
    void onAction();
}
