package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.properties.NodeCache;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncWrapper;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.AccountRelation;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.account.access.UserType;
import java.util.ArrayList;
import java.util.List;

/**
 * Caches the team accounts and account relations of a group.
 */
public class GroupCache extends AsyncWrapper {
	
	@Override
	public AsyncBase getBase() {
		return getManager();
	}

	/**
	 * Both collections are read and changed only on the render thread; the lock guards only the
	 * load-state fields.
	 */
	List entries;        // team accounts
    NodeCache nodeCache; // account relations	
	final Object lock = new Object();
	Member controller;
	long lastLoadTime;
	boolean failed;
	List pendingCallbacks;
	long lastFullLoad;
	Time latestTime = null;
	
	GroupCache(UserManager parent, Member controller) {
		super(parent);
		entries = new ArrayList(128);
		nodeCache = new NodeCache(128);
		
		this.controller = controller;
		// Starting at Long.MIN_VALUE makes the first refreshIfStale and requestLoad count as stale
		// or full loads.
		lastLoadTime = Long.MIN_VALUE; // expired
		failed = false;	
		lastFullLoad = Long.MIN_VALUE; // expired
	}	

	public UserManager getManager() {
		return (UserManager)super.getBase();
	}
	
	/**
	 * Refreshes this cache if it is older than 30 seconds (5 minutes if
	 * continuousDataOnly is set), waiting one more minute after a failed
	 * load. This method is asynchronous, so doesn't wait until the
	 * information is loaded. If you need a call back, you must
	 * call the requestLoad(callback) method directly.
	 */
	public void refreshIfStale(boolean continuousDataOnly) {
		// check stale cache
		RenderThreadCheck.check();
		boolean staleCache = false;
		synchronized (lock) {
			// Worked example: with continuousDataOnly=false and failed=true, a reload needs the
			// last load to be over 30s + 60s = 90s old. While a load is pending, nothing new is
			// started.
			if ((pendingCallbacks == null) && (lastLoadTime < Time.currentMillis() - (continuousDataOnly ? 1000L * 60L * 5L : 1000L * 30L) - (failed ? 1000L * 60L : 0L))) {
				staleCache = true;
			}
		}
		if (staleCache) {
			requestLoad(Listener.NOOP);
		}
	}
	
	/**
	 * Requests a load of all the relevant information.
	 */
	public void requestLoad(Listener listener) {
		RenderThreadCheck.check();
		boolean startLoad = false;
		synchronized (lock) {
			// check if load should be started
			List callbacks = pendingCallbacks;			
			// A null list means no load is in flight. Later callers only join the list, so
			// parallel requests share one server round trip.
			if (callbacks == null) {
				// first, create callback list to start loading
				callbacks = new ArrayList(2);
				startLoad = true;
			}
			// finally, add callback to list
			callbacks.add(listener);
			this.pendingCallbacks = callbacks;
		}			
		
		// start actual load / call success
		if (startLoad) {
			// A full load, meaning no latestTime filter, happens at least every 30 minutes.
			// Otherwise only items changed since latestTime are fetched.
			boolean fullLoad = (lastFullLoad < Time.currentMillis() - 1000L * 60L * 30L); // 30min max for full load
			final SettableValueHolder groups = new SettableValueHolder();
			final SettableValueHolder nodes = new SettableValueHolder();
			ResourceLoader loader = new ResourceLoader();
			// Both queries use offset 0 and limit 64. RefreshTask runs only after both have
			// finished.
			getManager().queryRange(loader.addResult(groups), 0L, 64L, controller, UserType.PEER, (fullLoad ? null : latestTime));			
			getManager().queryRangeFiltered(loader.addResult(nodes), 0L, 64L, controller, UserType.PEER, (fullLoad ? null : latestTime));
			
			loader.setProgressListener(new RefreshTask(this, fullLoad, groups, nodes));
		}
	}
	
	public TeamAccount getEntry(long index) {
		RenderThreadCheck.check();
		// The long index is narrowed to int, so it must be below the entry count.
		return (TeamAccount)entries.get((int)index);
	}
	
	public long getEntryCount() {
		RenderThreadCheck.check();
		return entries.size();
	}
	
	public AccountRelation getNode(long index) {
		RenderThreadCheck.check();
		return (AccountRelation)nodeCache.get((int)index);
	}

	public long getNodeCount() {
		RenderThreadCheck.check();
		return nodeCache.size();
	}

	public void setRole(Listener callback, Member member, Role role) {
		RenderThreadCheck.check();
		// change the server (slow)
		getManager().updateMembership(new UpdateRoleTask(this, role, member, callback), controller, member, role);
	}	
	
	public void removeMember(Listener callback, Member member) {
		RenderThreadCheck.check();
		// remove from the server (slow)
		getManager().removeMember(new RemoveMemberTask(this, member, callback), controller, member);
	}

	/** Same as setRole: takes a requesting member into the group with the role. */
	public void addUser(Listener callback, Member member, Role role) {
		setRole(callback, member, role);
	}

	/** Same as removeMember: turns a member's request down. */
	public void rejectUser(Listener callback, Member member) {
		removeMember(callback, member);
	}
}
