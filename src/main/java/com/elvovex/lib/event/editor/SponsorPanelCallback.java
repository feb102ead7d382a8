/*
 * Callback that a SponsorPanel owner implements to receive the pool and category of a selection.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;

public interface SponsorPanelCallback {

    public void onSelect(Participant pool, Category channel);
}
