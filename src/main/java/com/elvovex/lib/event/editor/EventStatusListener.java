/*
 * Result listener installed by EventStatusController on its view. It relays each onSelect to the
 * controller's current EntrySelectListener and does nothing while none is set.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;

class EventStatusListener implements RaceGridResultListener {
	
	// CONSTRUCTION //
	
	final EventStatusController controller;
	
	EventStatusListener(EventStatusController controller) {
		this.controller = controller;
	}

	// SELECT //
	
	@Override
	public void onSelect(Participant participant, Category division) {
		// relay
		if (controller.listener != null) {
			controller.listener.onSelect(participant, division);
		}
	}

	
}
