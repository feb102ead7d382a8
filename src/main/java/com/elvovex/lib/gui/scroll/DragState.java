/*
 * Lists the three pointer interaction states a scroll pane tracks.
 */
package com.elvovex.lib.gui.scroll;

public enum DragState {
    
    NORMAL, ROLLOVER, DRAGGED;

    private static final DragState[] states = values();

}
