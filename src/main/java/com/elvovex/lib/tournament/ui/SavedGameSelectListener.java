/*
 * Callback a component's client registers to hear which saved game was selected.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.c.d.worlds.WorldHandle;

public interface SavedGameSelectListener {
    
    public void onSelect(WorldHandle bundle);
    
}
