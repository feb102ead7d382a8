/*
 * Accepts the message held by the owning MessagePanel on click. The controller records a positive
 * response and commits it. The panel is then redrawn with the same message, and the listener gets
 * the sender as the selected deal.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.Visibility;

class ApplyDealAction extends ButtonAdapter2 {

	final MessagePanel owner;
	final MapView screen;
	final DealView listener;

	ApplyDealAction(MessagePanel owner, MapView screen, DealView listener) {
		this.owner = owner;
		this.screen = screen;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		if (owner.message != null) {
			((GameController)screen.getController()).respond((BaseEntry)(owner.message), true);
			((GameController)screen.getController()).commit();
			// The delete button shows only for messages at least two date units old; at current
			// date 10, timestamps up to 8 qualify.
			owner.deleteButton.setVisibility((owner.message.getTimestamp() <= screen.getState().getCurrentDate().getValue() - 2)? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

			owner.setMessage(owner.message);
			listener.onDealSelected(owner.message.getFrom());
		}
	}
	
}
