package com.elvovex.lib.ranking.impl;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Remote rank push update.
 * 
 * @see HistoryRanking
 */
public interface RankingPusher extends RemoteBlockStore {
	
	/**
	 * Pushes a member's rank.
	 * 
	 * @param callback
	 * @param rank
	 * @param member
	 */
	void push(Callback callback, Rank rank, Member member);

}
