/*
 * Forwards a selection from the top sponsor list of PoolMatchmakerScreen to the screen's
 * EventsListener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;

class PoolEntryListener implements SponsorPanelCallback {

    final PoolMatchmakerScreen owner;

    PoolEntryListener(PoolMatchmakerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(Participant player, Category category) {
        // The screen's listener must be set before a selection arrives, since it is called
        // unchecked.
        owner.listener.onEvent(player, category);
    }

}
