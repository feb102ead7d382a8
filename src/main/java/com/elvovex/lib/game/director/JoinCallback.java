/*
 * Handles the result of the join request that JoinAction submits. On success it reloads the games
 * list and shows the startup item if needed; once that finishes, JoinCompletedCallback closes the
 * controller. On failure it passes the error to NetworkGameController.reportError.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.avatar.StartupItem;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class JoinCallback extends ThreadedListener {

	final JoinAction action;
	
	JoinCallback(JoinAction action) {
		this.action = action;
	}
	
	@Override
	public void doProgress(float progress) {
		/* ignore */
	}
	
	@Override
	public void doDone() {
		
		Log2.debug("Successfully joined.");
		
		action.world.updateTask.getData().getGames().reload(Listener.NOOP, true);

		// startup item (after startup, will call close)
		StartupItem.showIfNeeded(new JoinCompletedCallback(this), action.world.getHuman(), action.world.updateTask.getSettings(), action.world.getGameSession().getManager().getRoomInfo());
	}
	
	@Override
	public void doError(TaskException exception) {
		NetworkGameController.reportError(action.world, exception, true);
	}

}
