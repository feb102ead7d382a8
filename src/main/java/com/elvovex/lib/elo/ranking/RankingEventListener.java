/*
 * Callback a ranking display uses to report a Member event.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

public interface RankingEventListener {
    
    public void onEvent(Member user);

}
