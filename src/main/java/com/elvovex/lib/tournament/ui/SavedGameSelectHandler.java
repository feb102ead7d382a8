/*
 * Callback a presenter uses to report that a saved game was selected.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.c.d.worlds.WorldHandle;

public interface SavedGameSelectHandler {
    
    public void onSelect(WorldHandle bundle);
    
}
