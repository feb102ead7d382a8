package com.elvovex.lib.clan.ui;

/**
 * Signals that this object/view can be updated/refreshed.
 */
public interface Updatable {
    
    public void update();

}
