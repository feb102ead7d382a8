/*
 * Relays each tap from the base to the owning ActionButton's current callback, skipping it while
 * none is set.
 */
package com.elvovex.lib.ui.widget2;

class ActionBridge implements TapListener {

	final ActionButton owner;
	
	ActionBridge(ActionButton owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (owner.callback != null) {
			owner.callback.run();
		}
	}
	
}
