package com.elvovex.lib.ranking.impl;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Remote rank push receiver.
 * 
 * @see RankingTable
 */
public interface RankingReceiver extends RemoteBlockStore {

	/**
	 * Pushes a member's rank.
	 * 
	 * @param callback
	 * @param rank
	 * @param member
	 */
	void pushUpdate(Callback callback, Rank rank, Member member);

	/**
	 * Pushes member ranks.
	 * 
	 * @param callback
	 * @param rank
	 * @param entries
	 */
	void pushEntries(Callback callback, Rank rank, KeyList entries);
	
}
