/*
 * Forwards the controller's finished signal to the DisjoinGameAction listener, and does nothing
 * when none is set.
 */
package com.elvovex.lib.tournament.ui;

class DisjoinGameRelay implements DisjoinCallback {
	
	final DisjoinGameAction action;
	
	DisjoinGameRelay(DisjoinGameAction action) {
		this.action = action;
	}
	
	@Override
	public void onFinished() {
		if (action.callback != null) {
			action.callback.onFinished();
		}
	}

}
