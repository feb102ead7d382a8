/*
 * Routes a row's selection to the RaceGridPanel that owns the updater, passing it on unchanged.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.chess.tournament.Participant;

class RaceRowSelectListener implements EntrySelectListener {

	final RaceRowUpdater owner;

	/*package*/ RaceRowSelectListener(RaceRowUpdater inOwner) {
		owner = inOwner;
	}

	@Override
	public void onSelect(Participant p, Category language) {
		// Goes through the updater to the panel's listener, which must be set before any row is
		// selected.
		owner.owner.listener.onSelect(p, language);
	}

}
