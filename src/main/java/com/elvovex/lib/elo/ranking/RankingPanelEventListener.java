/*
 * Callback through which a ranking panel reports a Member.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

public interface RankingPanelEventListener {
    
    public void onEvent(Member user);

}
