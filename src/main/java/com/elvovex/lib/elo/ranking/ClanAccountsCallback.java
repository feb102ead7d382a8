/*
 * Last stage of the ranking download chain. It receives the clan accounts for the ranked users and
 * combines them, per echelon, with the placement, ranking state, user account and permissions
 * gathered by the earlier stages. The result is an array of RankingQuery. It reaches the echelons,
 * the rankings and the final callback through its owner chain (EchelonUsersCallback, then
 * RankingQueryCallback, then the polling callback). Errors are logged and go to that same final
 * callback.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.calendar.Placement;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;

class ClanAccountsCallback implements Callback {

	final EchelonUsersCallback owner;
	final Pair[] echelonUsers;

	ClanAccountsCallback(EchelonUsersCallback owner, Pair[] echelonUsers) {
		this.owner = owner;
		this.echelonUsers = echelonUsers;
	}
	
	@Override
	public void onSuccess(Object obj) {
		this.buildRankingEntries((KeyedList)obj);
	}
	
	@Override
	public void onProgress(float progressStatus) {
	}

	
	@Override
	public void onError(TaskException error) {
		Log2.debug("Error loading clan accounts for user.", error);
		this.owner.owner.owner.callback.onError(error);
	}

	
	/**
	 * The echelons, the rankings list and clanAccounts are all read at the same index i, so their
	 * orders must line up. The result has one entry per echelon. Example: with 3 echelons, echelon
	 * 2 is paired with rankings.get(2) and clanAccounts.get(2).
	 */
	public void buildRankingEntries(KeyedList clanAccounts) {
		// build the appropriate objects out of it
		RankingQuery[] result = new RankingQuery[(int)this.owner.owner.echelons.size()];
		for (int i = 0; i < result.length; i++) {
			Placement placement = (Placement)this.owner.owner.echelons.get(i);
			
			Member member = placement.getDestination();
			PositionState ranking = (PositionState)this.owner.rankings.get(i);
			
			// find the account and permissions of the ranked user
			MailAddress userAccount = null;
			Permissions userPermissions = null;
			// Linear search for the member among the loaded user pairs; the first match wins. If
			// nothing matches, account and permissions stay null in the RankingQuery.
			for (int j = 0; j < this.echelonUsers.length; j++) {
				if (member.equals(((MailAddress)this.echelonUsers[j].getFirst()).getUser())) {
					userAccount = (MailAddress)echelonUsers[j].getFirst();
					userPermissions = (Permissions)echelonUsers[j].getSecond();
					break;
				}
			}
			
			MailAddress clanAccount = (MailAddress)clanAccounts.get(i);
			
			// build result instance
			result[i] = new RankingQuery(placement, ranking, userAccount, userPermissions, clanAccount);
		}

		// call callback method with built items
		this.owner.owner.owner.callback.onSuccess(result);		
	}
}
