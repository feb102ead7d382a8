/*
 * Notified by LiveRankingsImpl, through RankingRemovalListener, with the user whose panel changed.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

public interface RankingChangeListener {

    public void onChange(Member user);
}
