/*
 * Forwards a selection from the card's open-events list to the card's listener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;

class SponsorCardDelegate implements SelectHandler {
    final SponsorCard card;

    SponsorCardDelegate(SponsorCard card) {
        this.card = card;
    }

    @Override
    public void onSelect(Participant pool, Category channel) {
        // There is no null check here, so a SponsorCardListener must be set on the card before any
        // selection arrives.
        card.listener.onSelect(pool, channel);
    }
}
