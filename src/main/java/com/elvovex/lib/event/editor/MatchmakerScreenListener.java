/*
 * Forwards an event from the view to the owner screen's GameActionListener, if one is set.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;

class MatchmakerScreenListener implements EventsListener {

	final MatchmakerScreen owner;
	
	MatchmakerScreenListener(MatchmakerScreen owner) {
	    this.owner = owner;
	}
	    
	@Override
	public void onEvent(Participant player, Category category) {
		// Events that arrive before setListener is called are dropped.
		if (owner.listener != null) {
            owner.listener.onGameChosen(player, category);
		}
	}
	
}
