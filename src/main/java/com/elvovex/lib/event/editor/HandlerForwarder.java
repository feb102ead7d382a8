/*
 * Adapts RacePanelListener to the SelectHandler held by a RaceGridHost, passing each selection on
 * unchanged.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.chess.tournament.Participant;

class HandlerForwarder implements RacePanelListener {

	final RaceGridHost owner;

	/*package*/ HandlerForwarder(RaceGridHost inOwner) {
		owner = inOwner;
	}

	@Override
	public void onSelect(Participant p, Category language) {
		// The handler is read at selection time, so one set later still applies, and null drops
		// the selection.
		if (owner.handler != null) {
			owner.handler.onSelect(p, language);
		}
	}

}
