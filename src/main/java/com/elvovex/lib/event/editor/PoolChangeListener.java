package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.QuickJoin;

/**
 * Callback for listening to pool changes.
 */
public interface PoolChangeListener {

    /**
     * Called after a plan was saved, whether new or replacing an existing one.
     */
    public void onPoolAdded(QuickJoin plan);

    /**
     * Called after a plan was deleted on the server.
     */
    public void onPoolRemoved(QuickJoin plan);

}
