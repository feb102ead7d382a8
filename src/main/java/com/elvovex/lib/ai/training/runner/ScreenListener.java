/*
 * Receives user-name updates from the TimerPanel built by ScreenFactory and shows each one as the
 * loading screen's logo text.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.AccountContext;

class ScreenListener implements AccountContext {

	final ScreenFactory owner;

	ScreenListener(ScreenFactory owner) {
		this.owner = owner;
	}

	@Override
	public void onUserName(String status) {
		owner.owner.screen.logo.setText(status);		
	}
	
}
