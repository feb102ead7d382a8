/*
 * Holds one member's relation list and two invitation maps, which addCallback refreshes by
 * fetching 64 relations and 64 invitation records and handing both to MergeCallback. Only one
 * refresh runs at a time: pendingCallbacks is non-null while it runs, and every listener added
 * meanwhile is notified when it ends. Reads of entries take no lock.
 */
package com.elvovex.lib.bond.cache;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.properties.MemberMap;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncWrapper;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.relation.Relation;

import java.util.ArrayList;
import java.util.List;

public class FriendCache extends AsyncWrapper {

	private Member owner;
	
	FriendCache(BondService base, Member owner) {
		super(base);
		this.owner = owner;
		// Long.MIN_VALUE makes the first scheduleRefresh pass its age test whatever the clock
		// says.
		lastUpdate = Long.MIN_VALUE;
		refreshing = false;
	}
	
	public BondService getService() {
		return (BondService) super.getBase();
	}
	
	@Override
	public AsyncBase getBase() {
		return getService();
	}
	
	public void scheduleRefresh(boolean force) {
		RenderThreadCheck.check();
		
		boolean schedule = false;
		synchronized (lock) {
			// Skipped while a refresh is pending. Example: with no force and a good last refresh
			// the window is 300000 ms, so an update 100000 ms old is kept; forced after a failure
			// it is 30000 + 60000 = 90000 ms.
			if (pendingCallbacks == null) {
				// refresh only if the last update is old enough, waiting longer after a failed one
				if (lastUpdate < (Time.currentMillis() - (force ? 30000l : 300000l) - (refreshing ? 60000l : 0))) {
					schedule = true;
				}
			}
		}
		if (schedule) {
			addCallback(Listener.NOOP);
		}
	}
	
	List pendingCallbacks;
	
	public void addCallback(Listener callback) {
		RenderThreadCheck.check();
		
		boolean schedule = false;
		synchronized (lock) {
			List callbacks = pendingCallbacks;
			// A null list means no refresh is running, so this caller starts one; otherwise it
			// only joins the running one.
			if (callbacks == null) {
				schedule = true;
				callbacks = new ArrayList(2);
			}
			callbacks.add(callback);
			pendingCallbacks = callbacks;
		}
		
		// The fetch starts outside the lock, using cacheExpiry, which is null before the first
		// merge.
		if (schedule) {
			SettableValueHolder bondResults = new SettableValueHolder();
			SettableValueHolder invitationResults = new SettableValueHolder();
			ResourceLoader currentTask = new ResourceLoader();
			getService().fetchFriends(currentTask.addResult(bondResults), 0, 64, owner, cacheExpiry, true);
			getService().fetchFriendsPage(currentTask.addResult(invitationResults), 0, 64, owner, cacheExpiry);
			currentTask.setProgressListener(new MergeCallback(this, bondResults, invitationResults));
		}
	}
	
	Time cacheExpiry = null;
	List<Relation> entries = new ArrayList<Relation>(128);
	MemberMap addedFriends = new MemberMap(128);
	MemberMap removedFriends = new MemberMap(128);
	final Object lock = new Object();
	
	long lastUpdate;
	boolean refreshing;
	
	public Relation getEntry(long index) {
		RenderThreadCheck.check();
		
		return entries.get((int) index);
	}
	
	public long getEntryCount() {
		RenderThreadCheck.check();
		
		return entries.size();
	}
	
	public void fetchAll(Callback callback) {
		RenderThreadCheck.check();
		// Bypasses the cache: results go straight to the caller, unordered and with no expiry, and
		// entries stays unchanged.
		getService().fetchFriends(callback, 0, 64, owner, null, false);
	}
	
	public void fetchEntry(Callback callback, Member user) {
		RenderThreadCheck.check();
		
		Relation r = null;
		// Every entry is scanned, so the last match wins; a miss queries the server, and the
		// answer is not stored.
		for (int i=0; i<entries.size(); i++) {
			r = entries.get(i).getUser().equals(user) ? entries.get(i) : r;
		}
		if (r != null) {
			callback.onSuccess(r.getType());
		} else {
			getService().sendRequest(new CacheCallback(this, callback), owner, user);
		}
	}
	
	public void removeBond(Listener callback, Member user) {
		RenderThreadCheck.check();
		getService().requestUnbond(new RemoveCallback(this, user, callback), owner, user);
	}
	
	public void updateBond(Listener callback, Member user, boolean active) {
		RenderThreadCheck.check();
		// The active flag becomes UnbondCallback's unbond field, and false drops the member from
		// entries once the server confirms.
		getService().requestBond(new UnbondCallback(this, active, user, callback), owner, user, active);
	}
	
}
