/*
 * Callbacks for continuing or deleting a saved game, each given that game's handle.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.c.d.worlds.WorldHandle;

public interface SavedGameListener {
    
    public void onSelect(WorldHandle handle);
    
    public void onDelete(WorldHandle handle);
    
}
