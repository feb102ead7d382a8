/*
 * Read-only holder for one loaded ranking: the Placement and PositionState that
 * RankingListView.showRanking takes, plus the key, view and secondary key that addView stores for
 * it. RankingLoadTask reads all five from each element of the loaded array. The constructor does
 * no checks, so any field may be null.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.calendar.Placement;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;

public final class RankingQuery {

    private Placement ranking;
    private PositionState filter;
    private MailAddress key;
    private Permissions view;
    private MailAddress secondaryKey;
    
    public RankingQuery(Placement ranking, PositionState filter, MailAddress key, Permissions view, MailAddress secondaryKey) {
        this.ranking = ranking;
        this.filter = filter;
        this.key = key;
        this.view = view;
        this.secondaryKey = secondaryKey;
    }
    
    public Placement getRanking() {
        return ranking;
    }
    
    public PositionState getFilter() {
        return filter;
    }
    
    public MailAddress getKey() {
        return key;
    }
    
    public Permissions getView() {
        return view;
    }
    
    public MailAddress getSecondaryKey() {
        return secondaryKey;
    }

}
