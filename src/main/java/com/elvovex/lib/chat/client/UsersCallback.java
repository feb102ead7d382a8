/*
 * Fills ChatViewImpl's user set from a full user-list reply and starts the incremental sync phase.
 * On success the whole set is replaced under lock, and loadingUsers stays true with no reload
 * time, so update only syncs until a flagged sync reopens loading.
 */
package com.elvovex.lib.chat.client;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.TaskException;

class UsersCallback implements Callback {

	final ChatViewImpl view;
	
	UsersCallback(ChatViewImpl view) {
		this.view = view;
	}

	@Override
	public void onSuccess(Object result) {
		handleUsers((Member[])result);
	}

	@Override
	public void onProgress(float progress) {
	}
	
	public void handleUsers(Member[] result) {
		synchronized (view.lock) {
			// update our list of users
			view.users.clear();
			for (int i = 0; i < result.length; i++) {
				view.users.add(result[i]);
			}
			view.loadingUsers = true;
			view.nextUsersLoad = Long.MAX_VALUE; // = till sync request resets it
		}
	}
	
	@Override
	public void onError(TaskException e) {
		Log2.error("Error retrieving users list.", e);
		synchronized (view.lock) {
			view.loadingUsers = false;
			// On failure loadingUsers is cleared and the next reload waits 30 s.
			view.nextUsersLoad = Time.currentMillis() + 30 * 1000; // we never retry in the next 30secs after an error
		}
	}
	
}
