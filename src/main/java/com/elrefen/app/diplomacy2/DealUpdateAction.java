/*
 * Dismisses the message held by the owning MessagePanel through the game controller and commits
 * the change. Unlike the accept and reject actions, it does not redraw the panel itself.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class DealUpdateAction extends ButtonAdapter2 {
	
	final MessagePanel owner;
	final MapView screen;

	DealUpdateAction(MessagePanel owner, MapView screen) {
		this.owner = owner;
		this.screen = screen;
	}
	
	@Override
	public void onClick() {
		if (owner.message != null) {
			((GameController)screen.getController()).dismiss(owner.message);
			((GameController)screen.getController()).commit();
		}
	}
	
}
