/*
 * Turns a button click into an Action: onClick only runs the wrapped action's perform method.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ActionAdapter extends ButtonAdapter2 {

	final CopyableSelectionPresenter owner;
	final Action action;

	ActionAdapter(CopyableSelectionPresenter owner, Action action) {
		this.owner = owner;
		this.action = action;
	}

	@Override
	public void onClick() {
		action.perform();
	}
	
}
