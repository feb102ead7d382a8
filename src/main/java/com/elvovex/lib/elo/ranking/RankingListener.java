/*
 * Forwards each removal event from LiveRankings to RankingComponent's ItemSelectListener,
 * reporting the removed player as selected.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

class RankingListener implements LiveRankingListener {

	final RankingComponent owner;
	
	RankingListener(RankingComponent owner) {
		this.owner = owner;
	}

	@Override
	public void onRemove(Member player) {
		this.owner.listener.onSelected(player);		
	}

}
