package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.c.d.worlds.WorldHandle;

/**
 * Called when someone wants to continue a saved game or removes (deletes) it from the list.
 */
public interface SavedGameSelectionListener {
    
    /**
     * Called when the user wants to continue the given saved game.
     */
    public void onSelect(WorldHandle bundle);
    
    /**
     * Called when the user asks to delete the given saved game from the list.
     */
    public void onDelete(WorldHandle bundle);
    
}
