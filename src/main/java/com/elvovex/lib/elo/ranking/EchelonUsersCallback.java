/*
 * Stage that receives the user and permission pairs for the ranked entries. It then asks the
 * RankGroup's user manager to load clan accounts for the ids held by its owner. Loading continues
 * in ClanAccountsCallback, which gets these users and the rankings stored here. Errors are logged
 * and go straight to the final callback.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;

class EchelonUsersCallback extends ThreadedCallback {

	final RankingQueryCallback owner;
	final KeyedList rankings;

	EchelonUsersCallback(RankingQueryCallback owner, KeyedList rankings) {
		this.owner = owner;
		this.rankings = rankings;
	}
	
	@Override
	public void doSuccess(Object obj) {
		this.onUsersLoaded((Pair[])obj);
	}

	@Override
	public void doProgress(float progressStatus) {
	}


	@Override
	public void doError(TaskException error) {
		Log2.debug("Error querying echelon/ranking users.", error);
		this.owner.owner.callback.onError(error);		
	}

	public void onUsersLoaded(Pair[] users) {
		// load the clan accounts of the ranked users
		this.owner.owner.view.getUserManager().loadTeams(
				new ClanAccountsCallback(this, users), 
				this.owner.ids);
	}
	
}
