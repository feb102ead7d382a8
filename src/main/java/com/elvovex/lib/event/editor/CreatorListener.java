/*
 * Relays add and remove events from the editor panel to the PoolCreator's listener, reading it at
 * event time. A listener set after construction therefore still receives the events, and while it
 * is null the events are dropped.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.QuickJoin;

class CreatorListener implements PlanEditorListener {

    final PoolCreator creator;

    CreatorListener(PoolCreator creator) {
        this.creator = creator;
    }

    @Override
    public void onPoolAdded(QuickJoin plan) {
        if (this.creator.listener != null) {
            this.creator.listener.onPoolAdded(plan);
        }
    }

    @Override
    public void onPoolRemoved(QuickJoin plan) {
        if (this.creator.listener != null) {
            this.creator.listener.onPoolRemoved(plan);
        }
    }

}
