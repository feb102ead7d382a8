/*
 * Forwards the controller's created signal to the CreateGameAction's listener, and skips it when
 * no listener is set.
 */
package com.elvovex.lib.tournament.ui;

class CreateGameActionRelay implements CreateGameCallback {
	
	final CreateGameAction action;
	
	CreateGameActionRelay(CreateGameAction action) {
		this.action = action;
	}
	
	@Override
	public void onCreated() {
		if (action.callback != null) {
			action.callback.onFinished();
		}
	}
	
}
