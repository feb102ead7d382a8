/*
 * Completes a GroupCache load started by requestLoad. Once both queries finish, it merges the
 * returned team accounts and relations into the cache and moves the cache's latestTime watermark
 * forward. Then, under the cache lock, it takes and clears the pending callback list and notifies
 * every waiting listener. doDone and doError both reset pendingCallbacks to null, which is what
 * lets the next requestLoad start a new load.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.account.access.AccountRelation;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import java.util.List;

class RefreshTask extends ThreadedListener {
	
	final GroupCache cache;
	/**
	 * True when requestLoad chose a full load, with no latestTime filter; the cache is then
	 * emptied first and lastFullLoad is updated at the end.
	 */
	final boolean force;
	final SettableValueHolder groups;
	final SettableValueHolder nodes;
	
	RefreshTask(GroupCache cache, boolean force, SettableValueHolder groups, SettableValueHolder nodes) {
		this.cache = cache;
		this.force = force;
		this.groups = groups;
		this.nodes = nodes;
	}

	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	@Override
	public void doDone() {
		// Set when either scan below raises latestTime, so only a changed watermark is stepped
		// back.
		boolean safeSuperLatest = false;
		
		if (force) {
			// clear cache as we update all data
			cache.entries.clear();
			cache.nodeCache.clear();
		}
		
		// accounts
		for (int i = 0; i < ((KeyedList)this.groups.value).size(); i++) {
			// Accounts are matched by getSecond(): a match is replaced in place and anything new
			// is appended, so list order stays stable across incremental loads.
			final TeamAccount entry = (TeamAccount)((KeyedList)this.groups.value).get(i);
			final Member index = entry.getSecond();
			boolean done = false;
			// look for change
			for (int j = 0; (!done) && (j < cache.entries.size()); j++) {
				Member oldIndex = ((TeamAccount)cache.entries.get(j)).getSecond();
				if (index.equals(oldIndex)) {
					// patch new value directly
					cache.entries.set(j, entry);
					done = true;
				}
			}
			// otherwise append
			if (!done) {
				cache.entries.add(entry);
			}
			// remove from node cache
			cache.nodeCache.remove(entry.getSecond());
		}
		
		// nodes
		for (int i = 0; i < ((KeyedList)this.nodes.value).size(); i++) {
			// Relations are keyed by getSecond(); put overwrites any cached relation for the same
			// member.
			final AccountRelation node = (AccountRelation)((KeyedList)this.nodes.value).get(i);
			final Member index = node.getSecond();
			// note: just always use new value
			cache.nodeCache.put(index, node);
		}
		
		// figure out the latest
		for (int i = 0; i < cache.entries.size(); i++) {
			// latestTime becomes the maximum of every account's getDataCopy() and every relation's
			// getExtra(), scanning the whole cache and not only the new results.
			TeamAccount node = (TeamAccount)cache.entries.get(i);
			if (cache.latestTime == null || cache.latestTime.isBefore(node.getDataCopy())) {
				cache.latestTime = node.getDataCopy();
				safeSuperLatest = true;
			}
		}	
		for (int i = 0; i < cache.nodeCache.size(); i++) {
			AccountRelation node = (AccountRelation)cache.nodeCache.get(i);
			if (cache.latestTime == null || cache.latestTime.isBefore(node.getExtra())) {
				cache.latestTime = node.getExtra();
				safeSuperLatest = true;
			}
		}					
		// to be safe, step a changed latest time back by 1min
		if (safeSuperLatest && cache.latestTime != null) {
			// For example, a newest time of 12:00:00 is stored as 11:59:00, so the next
			// incremental query fetches the last minute again instead of starting exactly at the
			// boundary.
			cache.latestTime = new Time(cache.latestTime.getMillis() - (60L * 1000L));
		}
		
		// mark as done and call the callbacks
		List callbacks = null;
		// The list is taken and nulled under the lock, but listeners are called outside it, so a
		// listener may call requestLoad and start a fresh load.
		synchronized (cache.lock) {
			callbacks = cache.pendingCallbacks;
			cache.pendingCallbacks = null;
			cache.lastLoadTime = Time.currentMillis();
			cache.failed = false;
			if (force) {
				// update last full load (data)
				cache.lastFullLoad = cache.lastLoadTime;
			}			
		}
		if (callbacks != null) {
			for (int i = 0; i < callbacks.size(); i++) {
				((Listener)callbacks.get(i)).onDone();
			}
		}		
	}
	
	/**
	 * On failure lastLoadTime is still updated and failed is set, so refreshIfStale waits an extra
	 * minute before retrying; cached data is left as it is.
	 */
	@Override
	public void doError(TaskException error) {
		// refresh failed
		List callbacks = null;
		synchronized (cache.lock) {
			callbacks = cache.pendingCallbacks;
			cache.pendingCallbacks = null;
			cache.lastLoadTime = Time.currentMillis();
			cache.failed = true;
		}
		if (callbacks != null) {
			for (int i = 0; i < callbacks.size(); i++) {
				((Listener)callbacks.get(i)).onError(error);
			}
		}
	}
}
