/*
 * Join button handler that disjoins if the player already holds a seat. Otherwise it joins the
 * chosen seat, or null when random joining is allowed, with error messages on.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class JoinAction extends ButtonAdapter2 {

	final JoinGamePanel panel;

	public JoinAction(JoinGamePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		if (panel.hasSelectedSeat()) {
			panel.listener.disjoin();
		} else {
			Object selected = panel.isRandomJoinAllowed() ? null : panel.seatChoice.getSelected();
			panel.listener.joinSeat(selected, true);
		}
	}

}
