/*
 * Receives the result of the bulk fetch that UserListAdapter starts once per group, and records it
 * in the controller's shared collections. On success, each returned pair is stored in userData
 * under the account of its MailAddress, that account leaves loadingUsers, and the group is marked
 * loaded. On error, only the subgroups queued for the fetch are removed from loadingUsers.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;

class GroupLoadCallback extends ThreadedCallback {
	
	final UserListAdapter adapter;
	final Member group;
	final Member[] subgroups;

	GroupLoadCallback(UserListAdapter adapter, Member group, Member[] subgroups) {
		this.adapter = adapter;
		this.group = group;
		this.subgroups = subgroups;
	}

	@Override
	public void doSuccess(Object result) {
		onMembersLoaded((Pair[])result);
	}
	
	@Override
	public void doProgress(float progress) {
		// nothing to do here.
	}

	public void onMembersLoaded(Pair[] results) {
		for (int i = 0; i < results.length; i++) {
			adapter.controller.userData.put(((MailAddress)results[i].getFirst()).getAccount(), results[i]);
			adapter.controller.loadingUsers.remove(((MailAddress)results[i].getFirst()).getAccount());
		}
		// This replaces the false entry the adapter put before fetching. The adapter only checks
		// whether the key is present, so either value stops another prefetch.
		adapter.controller.loadedGroups.put(group, true);
	}
	
	@Override
	public void doError(TaskException e) {
		Log2.error("Error loading user-list data.", e);
		for (int i = 0; i < subgroups.length; i++) {
			// The group's false entry stays, so the bulk fetch is not retried. The next draw
			// fetches each member that still has no data one by one, because none of them is in
			// loadingUsers any more.
			adapter.controller.loadingUsers.remove(subgroups[i]);
		}
	}

}
