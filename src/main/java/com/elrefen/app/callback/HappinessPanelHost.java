package com.elrefen.app.callback;

import com.elrefen.app.diplomacy.TextProvince;
import com.elvovex.lib.ai.training.runner.GameListener;

/**
 * Receives the actions the happiness panel's indicators trigger.
 */
public interface HappinessPanelHost extends GameListener {

    public void showNotification(TextProvince notice);

    public void showDispatches();

    public void showInquiries();

    //// WHAT THE GAME SCREEN DOES FOR THESE ////

    /** Reopens the last province (or the player's own). */
    public void onStart();

    /** Shows the player's own nation. */
    public void onEdit();

    /** Leaves the game. */
    public void onCancel();

    /** Opens the notice in the notice panel. */
    public void setSelection(TextProvince item);

    /** Turns the diplomacy panel to the dispatches. */
    public void refreshView();

    /** Turns the diplomacy panel to the inquiries. */
    public void openEditor();
}
