/*
 * View button handler that passes the click to the join panel's listener as viewGame.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ViewAction extends ButtonAdapter2 {

	final JoinGamePanel panel;

	public ViewAction(JoinGamePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		panel.listener.viewGame();
	}

}
