/*
 * Selection listener that joins a newly picked seat at once with error messages off. It does this
 * only while the player holds no seat and a seat is selected.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.text.editor.field.DropDownListener;

class SeatSelectListener implements DropDownListener {

	final JoinGamePanel panel;

	public SeatSelectListener(JoinGamePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onChanged() {
		if (!panel.hasSelectedSeat()) {
			Object selected = panel.seatChoice.getSelected();
			if (selected != null) {
				panel.listener.joinSeat(selected, false);
			}
		}
	}

}
