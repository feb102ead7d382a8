/*
 * Seat selector whose item pictures come from the join panel's getSeatView and whose no-item
 * picture comes from createEmptyView, so JoinGamePanel subclasses decide both.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.widget2.ItemSelector;

class SeatChoice extends ItemSelector {

	final JoinGamePanel panel;

	public SeatChoice(JoinGamePanel panel, CharSequence defaultText) {
		super(defaultText);
		this.panel = panel;
	}

	@Override
	protected Picture createRenderer(Object seatItem) {
		return panel.getSeatView(seatItem);
	}

	@Override
	protected Picture createRenderer() {
		return panel.createEmptyView();
	}

}
