package com.elvovex.lib.game.director;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

/**
 * Callback that refreshes one account in the unit cache once its data has loaded.
 */
class AccountUpdateCallback extends ThreadedCallback {

	final NetworkGameController world;
	
	AccountUpdateCallback(NetworkGameController world) {
		this.world = world;
	}
	/** On success... */
	@Override
	public void doSuccess(Object result) {
		
		// account data is loaded
		MailAddress account = (MailAddress) result;
		applyAccount(account);
	}
	
	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	/**
	 * Replaces any cached entry with the same account key, so the cache keeps at most one entry
	 * per key from this path.
	 */
	public void applyAccount(MailAddress account) {
		
		world.unitCache.removeByKey(account.getAccount());
		world.unitCache.add(account);
	}
	
	/**
	 * A failed refresh is only logged, and the cached entry stays as it was.
	 */
	@Override
	public void doError(TaskException exception) {
		// well, if the pict could not be updated, oh well... no further action
		Log2.error("Error loading updated account information (especially Pict).", exception);
	}
}
