package com.elrefen.app.ui.action;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Runs a button's ActionHandler when the button is clicked.
 */
class HandlerClick extends ButtonAdapter2 {

	final ActionHandler handler;

	HandlerClick(ActionHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick() {
		handler.onAction();
	}

}
