/*
 * Finishes the world load begun by LatestWorldCallback. It adds the fetched accounts to unitCache,
 * stores the ranking as worldState, clears joinedGame and activeSession, and calls finishLoad. On
 * error it logs, copies the current status into pendingStatus and calls refreshStatus.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.suid.KeyedList;

class UserListCallback extends ThreadedCallback {

	final LatestWorldCallback loader;
	final Ranking list;
	
	UserListCallback(LatestWorldCallback loader, Ranking list) {
		this.loader = loader;
		this.list = list;
	}
	/** On success... */
	@Override
	public void doSuccess(Object result) {
		
		// user list is loaded
		KeyedList users = (KeyedList) result;
		applyUserList(users);
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	public void applyUserList(KeyedList users) {
		
		// update unit cache
		for (long i=0 ; i < users.size() ; i++) {
			MailAddress account = (MailAddress) users.get(i);
			// An account is added only when unitCache does not already contain its user, so an
			// account fetched again is not added twice.
			if (!loader.world.unitCache.contains(account.getUser())) {
				loader.world.unitCache.add(account);
			}
		}

		Log2.debug("Loading world completed!");
		// These three fields are set before finishLoad runs, so it sees the new ranking with no
		// joined game and no active session.
		loader.world.worldState = list;
		loader.world.joinedGame = null;
		loader.world.activeSession = null;
		NetworkGameController.finishLoad(loader.world);
	}
	
	@Override
	public void doError(TaskException exception) {
		// oopsie, could not load the user list
		Log2.debug("Error loading user list.", exception);
		loader.world.pendingStatus = loader.world.getStatus();
		NetworkGameController.refreshStatus(loader.world);
	}
}
