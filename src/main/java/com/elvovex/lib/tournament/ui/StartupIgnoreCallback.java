/*
 * Server callback for the startup preparation after a join; it keeps its JoinGameCallback but does
 * nothing when finished.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.avatar.ServerCallback;

class StartupIgnoreCallback implements ServerCallback {

	final JoinGameCallback parent;
	
	StartupIgnoreCallback(JoinGameCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onFinished() {
	}
}
