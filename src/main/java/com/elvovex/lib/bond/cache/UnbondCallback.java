/*
 * Completes updateBond. When the server confirms, the member's first entry is removed only if the
 * flag passed in is false, and the listener then waits on a cache refresh through addCallback.
 * Errors go directly to the listener and leave the cache as it was.
 */
package com.elvovex.lib.bond.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;

class UnbondCallback extends ThreadedListener {
	
	final FriendCache cache;
	final boolean unbond;
	final Member user;
	final Listener callback;
	
	UnbondCallback(FriendCache cache, boolean unbond, Member user, Listener callback) {
		this.cache = cache;
		this.unbond = unbond;
		this.user = user;
		this.callback = callback;
	}
	
	@Override
	public void doProgress(float progress) {
	}
	
	@Override
	public void doDone() {
		if (!unbond) {
			for (int i=0; i<cache.entries.size(); i++) {
				if (cache.entries.get(i).getUser().equals(user)) {
					cache.entries.remove(i);
					break;
				}
			}
		}
		cache.addCallback(callback);
	}
	
	@Override
	public void doError(TaskException exception) {
		callback.onError(exception);
	}
	
}
