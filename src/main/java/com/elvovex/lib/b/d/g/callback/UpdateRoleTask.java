/*
 * Listener for a role change sent through the manager. On success it patches the local cache at
 * once, so the change shows before the server reload, and then requests a load that reports to the
 * caller's callback. On failure it forces the next load to be full and reports the original error
 * through UpdateFailureTask after that reload.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;

class UpdateRoleTask extends ThreadedListener {
	
	final GroupCache cache;
	final Role role;
	/**
	 * Holds the member whose role is changed, which GroupCache.setRole passes in; cache.controller
	 * is a separate value, used as the first argument of TeamAccount.create.
	 */
	final Member controller;
	final Listener callback;
	
	UpdateRoleTask(GroupCache cache, Role role, Member controller, Listener callback) {
		this.cache = cache;
		this.role = role;
		this.controller = controller;
		this.callback = callback;
	}

	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	@Override
	public void doDone() {
		// patch the current node cache...
		if (role != null) {
			// update/set
			cache.nodeCache.remove(controller);
			
			// This is the same replace-or-append match on getSecond() as in RefreshTask, so an
			// existing account keeps its position; new entries are stamped with Time.now().
			boolean done = false;
			for (int j = 0; (!done) && (j < cache.entries.size()); j++) {
				Member oldIndex = ((TeamAccount)cache.entries.get(j)).getSecond();
				if (oldIndex.equals(controller)) {
					// patch new value directly
					cache.entries.set(j, TeamAccount.create(cache.controller, controller, role, Time.now()));
					done = true;
				}
			}
			// otherwise append
			if (!done) {
				cache.entries.add(TeamAccount.create(cache.controller, controller, role, Time.now()));
			}	
		} else {
			// delete
			for (int j = 0; j < cache.entries.size(); j++) {
				// A null role removes only the first account whose member matches; the break also
				// avoids stepping over shifted indexes after remove.
				Member oldIndex = ((TeamAccount)cache.entries.get(j)).getSecond();
				if (oldIndex.equals(controller)) {
					cache.entries.remove(j);
					break;
				}
			}			
		}
		
		// request actual (full) load from server
		cache.requestLoad(callback);
	}
	
	@Override
	public void doError(TaskException error) {
		// if the update fails we reschedule a full load...
		cache.lastFullLoad = Long.MIN_VALUE;
		// lastFullLoad = Long.MIN_VALUE makes requestLoad choose a full load, unless a load is
		// already pending, in which case this listener simply joins it.
		cache.requestLoad(new UpdateFailureTask(this, error));
	}
}
