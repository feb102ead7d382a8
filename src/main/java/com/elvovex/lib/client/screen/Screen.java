package com.elvovex.lib.client.screen;

import com.elvovex.lib.boot.schedule.Callback;

/**
 * A screen exposes one root view and takes a single listener for its events.
 */
public interface Screen {

    public BaseState getView();

    /**
     * Replaces any earlier listener; only one is held.
     */
    public void setListener(Callback listener);

}
