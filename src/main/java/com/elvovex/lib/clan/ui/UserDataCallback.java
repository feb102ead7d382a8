/*
 * Receives the single-user fetch that UserListAdapter starts when a shown member has no data and
 * no fetch in progress. Success stores the pair in userData under the member. Both success and
 * failure drop the member from loadingUsers.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.account.access.Member;

class UserDataCallback extends ThreadedCallback {
	
	final UserListAdapter adapter;
	final Member group;

	UserDataCallback(UserListAdapter adapter, Member group) {
		this.adapter = adapter;
		this.group = group;
	}

	@Override
	public void doSuccess(Object result) {
		onUserLoaded((Pair)result);
	}
	
	@Override
	public void doProgress(float progress) {
		// nothing to do here.
	}

	public void onUserLoaded(Pair result) {
		adapter.controller.userData.put(group, result);
		adapter.controller.loadingUsers.remove(group);
	}
	
	@Override
	public void doError(TaskException e) {
		Log2.error("Error loading user data.", e);
		// With no stored entry and no longer in loadingUsers, this member is fetched again on the
		// adapter's next draw.
		adapter.controller.loadingUsers.remove(group);
	}

}
