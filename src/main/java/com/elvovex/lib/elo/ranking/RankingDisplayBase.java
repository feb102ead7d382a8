package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.calendar.Placement;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.b.d.g.callback.UserManager;

/**
 * Contract for ranking displays. Implementations are found through factory, which RankingListView's
 * no-argument constructor resolves.
 */
public abstract class RankingDisplayBase extends ViewHost {

    /**
     * The key used to resolve an implementation of this display.
     */
    public final static Key factory = new RankingDisplayBaseFactory();

    
    protected RankingDisplayBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void setListener(RankingEventListener listener);

    /**
     * Each call adds one more ranking; call clear to start over.
     */
    public abstract void showRanking(Placement ranking, PositionState filter, MailAddress key, Permissions view, MailAddress secondaryKey);

    public abstract void clear();

    public abstract void setFilter(UserManager filter);

}
