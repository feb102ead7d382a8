/*
 * Final step of loadUserMandates. On success it replaces the placeholder in the shared container
 * with a MandateListView of the loaded mandates, using the context's user manager as the filter.
 * On error it only logs.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

class UserMandatesCallback extends ThreadedCallback {

	final TeamsLoadCallback parent;
	
	UserMandatesCallback(TeamsLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void doSuccess(Object result) {
		onUserMandatesLoaded((Pair[]) result);
	}

	@Override
	public void doProgress(float completed) {
		
	}
	

	public void onUserMandatesLoaded(Pair[] mandates) {
		// Removes the placeholder label that loadUserMandates added.
		parent.container.removeAll();
		
		MandateListView view = new MandateListView();
		view.setFilter( parent.context.getConnection().getUserManager() );
		
		// teamsOnly is true when the user is not a team, so an empty list for a plain user reads
		// no teams.
		view.showMandates(!parent.user.getType().isTeam(), mandates);
		view.setListener(parent.listener);
		parent.container.addExpanding(view);
	}
	
	
	@Override
	public void doError(TaskException error) {
		Log2.error("Error loading user information for team mandates.", error);
	}
	
	
}
