/*
 * Forwards a selection from the bottom sponsor list of PoolMatchmakerScreen to the screen's
 * EventsListener, unchecked.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;

class PoolSelectListener implements SponsorPanelCallback {

    final PoolMatchmakerScreen owner;

    PoolSelectListener(PoolMatchmakerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(Participant player, Category category) {
        owner.listener.onEvent(player, category);
    }

}
