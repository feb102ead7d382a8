/*
 * Forwards change triggers from the editor provider to the GameController's listener, but only if
 * one is set.
 */
package com.elvovex.lib.event.editor;

class ChangeAction implements EventEditorListener {

	final GameController owner;
	
	ChangeAction(GameController owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTrigger() {
		if (owner.listener != null) owner.listener.onTrigger();
	}
	
}
