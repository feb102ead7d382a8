/*
 * Race phases. Each phase picks which plan slot RaceRowUpdater uses as the lateness deadline.
 */
package com.elvovex.lib.event.editor;

public enum RaceState {

    OPEN, 
    OPENED, 
    OPENED_FINISHED;

    private static final RaceState[] VALUES = values();
    
}
