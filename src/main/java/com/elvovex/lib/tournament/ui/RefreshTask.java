/*
 * Action callback that, when run, hands the owning TurnPanel's turn info to that panel's listener.
 */
package com.elvovex.lib.tournament.ui;

class RefreshTask implements com.elvovex.lib.ui.widget2.ActionCallback {
	
	final TurnPanel owner;
	
	RefreshTask(final TurnPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.listener.handle(owner.turnInfo);
	}

}
