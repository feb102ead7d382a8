/*
 * Copies each message from the profile panel that MenuFactory creates into the loading screen's
 * logo label, which it reaches through owner.owner.screen.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.clan.ui.MessageListener;

class MenuListener implements MessageListener {

	final MenuFactory owner;
	
	MenuListener(MenuFactory owner) {
		this.owner = owner;
	}
	
	@Override
	public void onMessage(String msg) {
		owner.owner.screen.logo.setText(msg);
	}
	
}
