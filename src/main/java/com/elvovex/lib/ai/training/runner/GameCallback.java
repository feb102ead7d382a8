/*
 * Close handler for the panel's options menu holder; closing that menu makes the listener refresh.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.avatar.CloseCallback;

class GameCallback implements CloseCallback {

	final GamePanel panel;
	
	GameCallback(GamePanel p) {
		panel = p;
	}
	
	@Override
	public void onClose() {
		panel.listener.refresh();
	}

}
