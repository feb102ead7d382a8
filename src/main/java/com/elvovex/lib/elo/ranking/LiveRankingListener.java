/*
 * Receives each user that LiveRankings reports from its implementation's change events.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

public interface LiveRankingListener {

    public void onRemove(Member user);
}
