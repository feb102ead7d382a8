/*
 * First step of loadUserMandates. It receives the team relations for a user, collects the account
 * on the other side of each, and requests their mandates with a UserMandatesCallback. That
 * callback reads this object's user, context, container and listener to build and wire the list.
 * Errors are only logged, so the placeholder stays.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

final class TeamsLoadCallback extends ThreadedCallback {

	final Member user;
	final Components context;
	final WeightedLinearLayout container;
	
	final MandateListener listener;
	
	TeamsLoadCallback(Member user, Components context, WeightedLinearLayout frame, MandateListener callback) {
		this.user = user;
		this.context = context;
		this.container = frame;
		this.listener = callback;
	}

	
	@Override
	public void doSuccess(Object result) {
		// The result must be a KeyedList of TeamAccount entries, or the casts throw.
		onTeamsLoaded((KeyedList) result);
	}



	@Override
	public void doProgress(float completed) {
		
	}
	

	public void onTeamsLoaded(KeyedList teams) {
		// collect the other side of each team relation
		KeyList users = new KeyList(teams.size());
		for (int i = 0; i < teams.size(); i++) {
			TeamAccount pair = (TeamAccount) teams.get(i);
			// Example: with user U, relation (A, U) adds A and (U, B) adds B. A relation (U, U)
			// adds U.
			if (user.equals(pair.getSecond())) {
				users.add(pair.getFirst());
			}
			else {
				users.add(pair.getSecond());
			}
		}
		
		// One entry per relation, so repeated relations give repeated accounts here.
		context.getConnection().getUserManager().loadUserMandates(new UserMandatesCallback(this), users);
	}
	
	
	@Override
	public void doError(TaskException error) {
		Log2.error("Error loading team mandates.", error);
	}
	
	
}
