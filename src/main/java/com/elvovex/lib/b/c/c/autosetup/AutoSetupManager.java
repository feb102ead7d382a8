/*
 * Runs a timed state machine that joins the host to an auto-setup pool and then tracks its place
 * in the queue. poll() is called repeatedly on the render thread and acts only once nextPollTime
 * has passed. It then moves nextPollTime to Long.MAX_VALUE, so nothing more is sent until a
 * callback sets a new time. With polling true, it queries ratings through RatingsQueryTask while
 * poolInfo is null, and sends the link through InitCallback once poolInfo is set. With polling
 * false, it pings through PollTask. Those callbacks write the package-private fields directly, so
 * these fields are the state shared with them.
 */
package com.elvovex.lib.b.c.c.autosetup;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncWrapper;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.match.pool.MatchSetup;
import com.elvovex.lib.ranking.RankGroup;

public class AutoSetupManager extends AsyncWrapper {
    BundleRepository pool;
    private SessionSource listener;
    private RankGroup poolTask;

    MatchSetup poolInfo;

    TimeSpeed ratingFilter;
    TimeSpeed ratingFilter2;

    long nextPollTime;
    boolean polling;
    /**
     * Holds -1 while no queue position is known: after configure, and after PollTask receives a
     * status text.
     */
    long queuePosition;
    String statusText;
    Pair waitInfo;

    private Member lock = null;

    @Override
    public AsyncBase getBase() {
        return getHost();
    }

    AutoSetupManager(Pool host) {
        super(host);
    }

    public Pool getHost() {
        return (Pool) super.getBase();
    }

    /**
     * Pool, listener, poolTask and the cached poolInfo are kept when the identity is unchanged and
     * both filters are the same objects (compared by reference), so poll() goes straight to
     * sending the link. Otherwise they are replaced and poolInfo is cleared, which makes the next
     * poll() query ratings again. The poll state below is reset in both cases.
     */
    void configure(TimeSpeed ratingFilter, TimeSpeed ratingFilter2, BundleRepository pool, SessionSource listener, RankGroup poolTask) {
        if ((lock == null) || (!lock.equals(getHost().getIdentity())) ||
                (ratingFilter != this.ratingFilter) || (ratingFilter2 != this.ratingFilter2)) {
            lock =  getHost().getIdentity();
            this.pool = pool;
            this.listener = listener;
            this.poolTask = poolTask;
            poolInfo = null;
            this.ratingFilter = ratingFilter;
            this.ratingFilter2 = ratingFilter2;
        }
        // Long.MIN_VALUE passes the nextPollTime <= now test, so the next poll() acts at once.
        nextPollTime = Long.MIN_VALUE;
        polling = true;
        queuePosition = -1;
        statusText = null;
        waitInfo = null;
    }

    public void poll() {
        RenderThreadCheck.check();

        long now = Clock.now();
        if (nextPollTime <= now) {
            // Blocks repeat requests while one is in flight; the callback that answers sets the
            // next poll time.
            nextPollTime = Long.MAX_VALUE;

            // actual fetch?
            if (polling) {
                // pool info missing? if yes query ratings first
                if (poolInfo == null) {
                    // get rank (zero without session source)
                    Rank rank = (listener != null ? listener.getAccount().getRank(0) : Rank.ZERO);

                    // query ratings from ranking server
                    poolTask.publish(new RatingsQueryTask(this), rank, getHost().getIdentity());
                } else {
                    // init
                    getHost().getPoolImpl().sendLink(new InitCallback(this), poolInfo);
                }
            } else {
                // poll info
                getHost().getPoolImpl().ping(new PollTask(this));
            }
        }
    }

    public long getQueuePosition() {
        RenderThreadCheck.check();
        return queuePosition;
    }

    public String getStatusText() {
        RenderThreadCheck.check();
        return statusText;
    }

    public Pair getWaitInfo() {
        RenderThreadCheck.check();
        return waitInfo;
    }

    /**
     * Answers synchronously from the cached waitInfo. Otherwise it asks all pools through pingAll,
     * and PoolRefreshTask calls back later with whatever waitInfo then holds.
     */
    public void fetchWaitInfo(Callback callback) {
        RenderThreadCheck.check();

        if (waitInfo != null) {
            callback.onSuccess(waitInfo);
        } else {
            // fetch to update
            getHost().getPoolImpl().pingAll(new PoolRefreshTask(this, callback));
        }
    }

}
