/*
 * Wraps a LiveRankingsBase implementation and forwards ranking updates, removals and the ranking
 * function to it; when no implementation is given, one is resolved through DEFAULT_TYPE. It also
 * keeps its own set of the accounts it has updated, so contains answers without asking the
 * implementation. Change events from the implementation reach the listener set here through
 * LiveRankingsListener.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

import java.util.HashSet;
import java.util.Set;

public class LiveRankings extends DelegatingView {

    /**
     * Gains username.getAccount() on each update and loses an entry only when remove is called for
     * it.
     */
    private Set activeKeys = new HashSet(64);
    LiveRankingListener listener;


    public LiveRankings(LiveRankingsBase impl) {
        super(impl);
        // Registered once at construction. The listener field is read on each event, so
        // setListener may be called before or after construction.
        impl.setListener(new LiveRankingsListener(this));
    }

    public LiveRankings() {
        this((LiveRankingsBase)DelegatingView.resolver.resolve(LiveRankingsBase.DEFAULT_TYPE));
    }

    public LiveRankingsBase getModelImpl() {
        return (LiveRankingsBase)super.getImpl();
    }

    public void setListener(LiveRankingListener listener) {
        this.listener = listener;
    }

    public boolean contains(Member user) {
        return activeKeys.contains(user);
    }

    public Member getRanking(int index) {
        return getModelImpl().getRanking(index);
    }

    public int size() {
        return getModelImpl().size();
    }

    @Override
    public ViewHost getImpl() {
        return getModelImpl();
    }

    /** Same as update(username, volatility). */
    public void setGame(MailAddress username, Permissions volatility) {
        update(username, volatility);
    }

    public void update(MailAddress username, Permissions volatility) {
        // Shorthand update with a null rating, a win value of 1E06 and an expected value of 0.0.
        this.update(username, volatility, null, 1E06, 0.0);
    }

    public void update(MailAddress username, Permissions volatility, Reading rating, double win, double expected) {
        getModelImpl().update(username, volatility, rating, win, expected);
        // Recorded after the implementation update, so if that call throws, the account is not
        // tracked.
        activeKeys.add(username.getAccount());
    }

    public void remove(Member user) {
        getModelImpl().remove(user);
        activeKeys.remove(user);
    }

    public void setRankingFunction(UserManager rankingFunction) {
        getModelImpl().setRankingFunction(rankingFunction);
    }
}
