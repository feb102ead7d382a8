/*
 * Receives the Member that RankingPanel forwards, if one is set.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

public interface RankingPanelSelectionListener {
    
    public void onSelect(Member user);

}
