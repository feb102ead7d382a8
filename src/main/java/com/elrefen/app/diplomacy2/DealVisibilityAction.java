/*
 * Accepts the message held by the owning MessagePanel and commits a positive response. It then
 * shows the panel's delete button only if the message is old enough and redraws the panel. Unlike
 * ApplyDealAction, it notifies no listener.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.Visibility;

class DealVisibilityAction extends ButtonAdapter2 {

	final MessagePanel owner;
	final MapView screen;

	DealVisibilityAction(MessagePanel owner, MapView screen) {
		this.owner = owner;
		this.screen = screen;
	}
	
	@Override
	public void onClick() {
		if (owner.message != null) {
			((GameController)screen.getController()).respond((BaseEntry)(owner.message), true);
			((GameController)screen.getController()).commit();
			// With current date 10, a timestamp of 8 or less shows the button.
			owner.deleteButton.setVisibility((owner.message.getTimestamp() <= screen.getState().getCurrentDate().getValue() - 2)? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

			owner.setMessage(owner.message);
		}
	}
	
}
