package com.elvovex.lib.client.screen;

import com.elvovex.lib.boot.schedule.Callback;

/**
 * A screen creates its root state, either at once or by loading what it needs first.
 */
public interface Screen {

    public BaseState createState();

    /**
     * Loads the screen's content; the callback gets the state to show, or the error.
     */
    public void load(Callback listener);

}
