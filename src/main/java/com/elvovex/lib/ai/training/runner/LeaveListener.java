/*
 * Close handler for the options menu, so that closing it leaves the game through the panel's
 * listener.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.CloseCallback;

class LeaveListener implements CloseCallback {

	final JoinGamePanel panel;

	public LeaveListener(JoinGamePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClose() {
		this.panel.listener.leaveGame();
	}

}
