/*
 * On a confirmed removal, drops the member's first entry and invitation record, then passes the
 * caller's listener to addCallback. The listener fires only when a refresh, new or already
 * running, ends; errors go straight to the listener.
 */
package com.elvovex.lib.bond.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;

class RemoveCallback extends ThreadedListener {
	
	final FriendCache cache;
	final Member user;
	final Listener callback;
	
	RemoveCallback(FriendCache cache, Member user, Listener callback) {
		this.cache = cache;
		this.user = user;
		this.callback = callback;
	}
	
	@Override
	public void doProgress(float progress) {
	}
	
	@Override
	public void doDone() {
		for (int i=0; i<cache.entries.size(); i++) {
			if (cache.entries.get(i).getUser().equals(user)) {
				cache.entries.remove(i);
				break;
			}
		}
		cache.removedFriends.remove(user);
		cache.addCallback(callback);
	}
	
	@Override
	public void doError(TaskException exception) {
		callback.onError(exception);
	}
	
}
