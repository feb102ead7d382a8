package com.elvovex.lib.clan.ui;

/**
 * Callback for completion.
 */
public interface Callback {

    /* Called when the task has finished. */
    public void run();

}
