/*
 * Leave button handler that passes the click to the join panel's listener as leaveGame.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class LeaveAction extends ButtonAdapter2 {

	final JoinGamePanel panel;

	public LeaveAction(JoinGamePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		panel.listener.leaveGame();
	}

}
