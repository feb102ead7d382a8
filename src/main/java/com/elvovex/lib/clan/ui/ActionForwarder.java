/*
 * Adapts the profile editor's action callback to the ClanController's listener, so each action
 * becomes an update call on that listener.
 */
package com.elvovex.lib.clan.ui;

class ActionForwarder implements ProfileEditorCallback {

	final ClanController owner;
	
	ActionForwarder(ClanController owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
        // When no listener is set, the action is dropped rather than held for later.
        if (owner.listener != null) {
        	// forward to the listener:
            owner.listener.update();
        }
	}
	
}
