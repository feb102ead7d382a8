package com.elvovex.lib.clan.ui;

/**
 * Clan selection listener. Forwards finish notifications to the done listener
 * of the selector, if one is set.
 */
class ClanSelectorListener implements FinishListener {

	final ClanSelector owner;

	ClanSelectorListener(ClanSelector owner) {
		this.owner = owner;
	}
	
	@Override
	public void onFinished() {
		// The done listener is optional, so finish events are dropped when none is set.
		if (owner.listener != null) {
			owner.listener.onDone();
		}
	}

}
