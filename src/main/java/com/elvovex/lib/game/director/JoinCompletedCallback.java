/*
 * Closes the controller once the startup item shown after a successful join has finished, reaching
 * the controller through the JoinCallback's action.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.account.avatar.ServerCallback;

class JoinCompletedCallback implements ServerCallback {

	final JoinCallback callback;
	
	JoinCompletedCallback(JoinCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onFinished() {
		
		// startup item loaded ok - now close
		callback.action.world.onClose();
	}

}
