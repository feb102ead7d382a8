/*
 * Callback for a chosen Member; RankingListView calls it through RankingViewListener.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

public interface MemberSelectListener {
    
    public void onSelect(Member user);

}
