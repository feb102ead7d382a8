/*
 * Card listener that relays each selection to the owning panel's callback.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;

class SponsorPanelListener implements SponsorCardListener {
    final SponsorPanel panel;

    SponsorPanelListener(SponsorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onSelect(Participant pool, Category channel) {
        // The panel's callback is optional, and selections made before setListener is called are
        // dropped.
        if (panel.listener != null) {
            panel.listener.onSelect(pool, channel);
        }
    }
}
