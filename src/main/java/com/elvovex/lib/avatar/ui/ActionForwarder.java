/*
 * Turns the combinations panel's apply event into a call to the AvatarPanel's listener with the
 * panel's current combinations; nothing happens while no listener is set.
 */
package com.elvovex.lib.avatar.ui;

class ActionForwarder implements ApplyListener {

	final AvatarPanel controller;

	ActionForwarder(AvatarPanel controller) {
		this.controller = controller;
	}

	@Override public void onApply() {
		if (controller.listener != null) {
			controller.listener.onCombinations(controller.getEngine().getCombinations());
		}
	}

}
