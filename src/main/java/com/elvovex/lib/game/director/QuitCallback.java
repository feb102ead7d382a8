/*
 * Handles the result of the kick request that QuitAction submits. On success it logs and reloads
 * the games list; on failure it passes the error to NetworkGameController.reportError. Unlike
 * JoinCallback, it shows no startup item and does not close the controller.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class QuitCallback extends ThreadedListener {

	final QuitAction action;
	
	QuitCallback(QuitAction action) {
		this.action = action;
	}
	
	@Override
	public void doProgress(float progress) {
		/* ignore */
	}
	
	@Override
	public void doDone() {
		
		Log2.debug("Successfully dis-joined.");
		action.world.updateTask.getData().getGames().reload(Listener.NOOP, true);
	}
	
	@Override
	public void doError(TaskException exception) {
		NetworkGameController.reportError(action.world, exception, true);
	}

}
