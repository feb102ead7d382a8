/*
 * Delayed task that re-enters the pool after a failed join, using the session and setups stored in
 * MatchmakerView.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class RetryConnectTask extends DelayedTask {

	final GameDataCallback callback;
	
	RetryConnectTask(GameDataCallback callback, long delay) {
		super(delay);
		
		this.callback = callback;
	}
	
	@Override
	public void run() {
        // Clearing the flag lets the ticker poll the new pool and react to its next found game.
        callback.ticker.view.gameFound = false;
        // Replaces the pool in place; the ticker picks the new one up on its next update.
        callback.ticker.view.pool = callback.ticker.view.session.getConnection().getAnimation().createAutoSetup(callback.ticker.view.firstSetup, callback.ticker.view.secondSetup, callback.ticker.view.session);
        // Leaving is allowed again, since the view is once more waiting in a pool.
        callback.ticker.view.leaveButton.setState(ButtonState.ENABLED);
	}

}
