/*
 * Abstract view host for a live rankings list. It defines lookup by index, a per-user update
 * carrying rating, win probability and expected rank, removal, a ranking function and a change
 * listener. DEFAULT_TYPE resolves to LiveRankingsImpl through LiveRankingsTypeFactory.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class LiveRankingsBase extends ViewHost {
    /**
     * Shared key that LiveRankings and LiveRankingsProvider use to resolve this type.
     */
    public static final Key DEFAULT_TYPE = new LiveRankingsTypeFactory();

    protected LiveRankingsBase(Resolver resolver) {
        super(resolver);
    }

    public abstract Member getRanking(int index);

    public abstract void update(MailAddress username, Permissions volatility, Reading rating, double winProbability, double expectedRank);

    public abstract void setRankingFunction(UserManager rankingFunction);

    public abstract void remove(Member user);

    public abstract void setListener(RankingChangeListener listener);

    public abstract int size();
}
