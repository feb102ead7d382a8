package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.tournament.ui.MessageSink;

/**
 * Forwards each displayed message to the game of the owning ListFactory's LoadingScreen screen.
 */
class ListEventAdapter implements MessageSink {
	/*program*/ final ListFactory owner;
	
	/*program*/ ListEventAdapter(ListFactory owner) {
		this.owner = owner;
	}

	@Override
	public void display(String message) {
		this.owner.owner.screen.getGame().display(message);
	}
}
