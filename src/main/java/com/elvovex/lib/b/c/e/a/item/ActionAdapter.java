/*
 * Forwards onAction to the owning GameScreen's listener, and does nothing while that listener is
 * null.
 */
package com.elvovex.lib.b.c.e.a.item;

class ActionAdapter implements ResultsListener {

	final GameScreen owner;
	
	ActionAdapter(GameScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction() {
		if (owner.listener != null) {
			owner.listener.onAction();
		}
	}

}
