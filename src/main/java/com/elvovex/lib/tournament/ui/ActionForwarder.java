/*
 * Passes each game message to the owning holder's listener as a game selection.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;

class ActionForwarder implements GameMessageListener {

    final GameActionHolder owner;

	ActionForwarder(GameActionHolder owner) {
        this.owner = owner;
	}

	@Override
	public void handle(Message message) {
		// The listener is read on every call, so one set later still gets messages; while it is
		// null the message is dropped.
		if (owner.listener != null) {
			owner.listener.onGameSelected(message);
		}
	}
}
