/*
 * Receives the loaded Ranking and asks the user manager for the accounts of its entries that are
 * not yet in unitCache, with UserListCallback finishing the load. On error it logs, copies the
 * current status into pendingStatus and calls refreshStatus.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.suid.KeyList;

class LatestWorldCallback extends ThreadedCallback {
	
	final NetworkGameController world;
	
	LatestWorldCallback(NetworkGameController world) {
		this.world = world;
	}
	/** On success... */
	@Override
	public void doSuccess(Object result) {
		
		// request user list
		Ranking ranking = (Ranking) result;
		requestUserList(ranking);
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	public void requestUserList(Ranking ranking) {

		// which accounts do we need to get information for?
		KeyList keys = new KeyList(ranking.getCount());
		// Null entries, entries with null content and content already in unitCache are skipped.
		// With three entries where one is already cached, two keys are requested.
		for (int i=0 ; i < ranking.getCount(); i++) {
			Summary summary = ranking.getEntry(i);
			if ((summary != null) && (summary.getContent() != null) && (!world.unitCache.contains(summary.getContent()))) {
				keys.add(summary.getContent());
			}
		}

		// request user list;
		world.getGameSession().getWorld().getUserManager().getUsersCached(new UserListCallback(this, ranking), keys);
	}

	@Override
	public void doError(TaskException exception) {
		// oopsie, could not load latest world
		Log2.debug("Error loading latest world.", exception);
		world.pendingStatus = world.getStatus();
		NetworkGameController.refreshStatus(world);
	}
}
