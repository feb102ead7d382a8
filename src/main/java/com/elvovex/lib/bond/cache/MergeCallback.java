/*
 * Runs when a FriendCache refresh finishes. It folds the fetched relations into entries and the
 * fetched invitations into the two maps, recomputes cacheExpiry and then releases every listener
 * that waited. On failure nothing is merged, the same listeners get the error, and the cache is
 * marked so the next refresh waits longer.
 */
package com.elvovex.lib.bond.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.relation.Invitation;
import com.elvovex.lib.relation.Relation;
import com.elvovex.lib.relation.RelationType;

import java.util.List;

class MergeCallback extends ThreadedListener {

	final FriendCache owner;
	/**
	 * As FriendCache wires them, addedResults holds the connector's relations and removedResults
	 * holds the requester's invitations.
	 */
	final SettableValueHolder addedResults;
	final SettableValueHolder removedResults;
	
	MergeCallback(FriendCache owner, SettableValueHolder addedResults, SettableValueHolder removedResults) {
		this.owner = owner;
		this.addedResults = addedResults;
		this.removedResults = removedResults;
	}

	@Override
	public void doProgress(float progress) {
	}
		
	@Override
	public void doDone() {
		for (int i=0; i<((KeyedList)addedResults.value).size(); i++) {
			Relation newEntry = (Relation) ((KeyedList)addedResults.value).get(i);
			Member newUser = newEntry.getUser();

			boolean match = false;
			// A relation for a user already cached replaces that entry in place; others are
			// appended.
			for (int j=0; j<owner.entries.size(); j++) {
				if (newUser.equals(owner.entries.get(j).getUser())) {
					match = true;
					owner.entries.set(j, newEntry);
					break;
				}
			}
			// A confirmed friend leaves both invitation maps.
			if (newEntry.getType() == RelationType.ADDED_FRIEND) {
				owner.addedFriends.remove(newEntry.getUser());
				owner.removedFriends.remove(newEntry.getUser());
			}
			if (!match) {
				owner.entries.add(newEntry);
			}
		}
	
		for (int i=0; i<((KeyedList)removedResults.value).size(); i++) {
			Invitation newEntry = (Invitation) ((KeyedList)removedResults.value).get(i);
			Member newUser = newEntry.getUser();
			
			if (newEntry.isAccepted()) {
				owner.removedFriends.put(newUser, newEntry);
			} else {
				owner.addedFriends.put(newUser, newEntry);
			}
		}
		
		boolean changed = false;
		
		// cacheExpiry becomes the earliest link across entries and both maps. Example: links
		// 900000 and 1000000 with no prior value give 900000, moved back 60000 to 840000. A later
		// merge with the same links keeps 840000, since it is not after 900000.
		for (int i=0; i<owner.entries.size(); i++) {
			final Relation entry = owner.entries.get(i);
			if (owner.cacheExpiry == null || owner.cacheExpiry.isAfter(entry.getLink())) {
				owner.cacheExpiry = entry.getLink();
				changed = true;
			}
		}
		for (int i=0; i<owner.addedFriends.size(); i++) {
			final Invitation entry = (Invitation) owner.addedFriends.getAt(i);
			if (owner.cacheExpiry == null || owner.cacheExpiry.isAfter(entry.getLink())) {
				owner.cacheExpiry = entry.getLink();
				changed = true;
			}
		}
		for (int i=0; i<owner.removedFriends.size(); i++) {
			final Invitation entry = (Invitation) owner.removedFriends.getAt(i);
			if (owner.cacheExpiry == null || owner.cacheExpiry.isAfter(entry.getLink())) {
				owner.cacheExpiry = entry.getLink();
				changed = true;
			}
		}
		if (changed && owner.cacheExpiry != null) owner.cacheExpiry = new Time(owner.cacheExpiry.getMillis() - 60000l);

		List callbacks;
		// Swapping the list out under the lock ends the refresh, so a listener added after this
		// starts a new one. Notification happens outside the lock.
		synchronized (owner.lock) {
			callbacks = owner.pendingCallbacks;
			owner.pendingCallbacks = null;
			owner.lastUpdate = Time.currentMillis();
			owner.refreshing = false;
		}
		
		if (callbacks != null) {
			for (int i=0; i<callbacks.size(); i++) {
				((Listener)callbacks.get(i)).onDone();
			}
		}
	}
	
	@Override
	public void doError(TaskException exception) {
		List callbacks;
		synchronized (owner.lock) {
			callbacks = owner.pendingCallbacks;
			owner.pendingCallbacks = null;
			owner.lastUpdate = Time.currentMillis();
			// refreshing true adds 60000 ms to the next scheduleRefresh window, and lastUpdate is
			// still stamped.
			owner.refreshing = true;
		}
		
		if (callbacks != null) {
			for (int i=0; i<callbacks.size(); i++) {
				((Listener)callbacks.get(i)).onError(exception);
			}
		}
	}
	
}
