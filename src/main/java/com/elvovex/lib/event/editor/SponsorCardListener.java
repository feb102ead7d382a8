package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;

/**
 * Receives the selection inside a card.
 */
public interface SponsorCardListener {

    public void onSelect(Participant pool, Category channel);
}
