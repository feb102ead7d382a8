package com.elrefen.app.diplomacy2;

/**
 * Notifies the owner of FoodStatsPanel after a food setting has been applied.
 */
public interface FoodChangeCallback {

    /**
     * Invoked after a food setting of the selected province has changed.
     */
    public void changed();
}
