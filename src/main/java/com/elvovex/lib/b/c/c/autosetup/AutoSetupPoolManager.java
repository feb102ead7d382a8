/*
 * Keeps cached rating, queue and pool data for one host identity and reloads it lazily.
 * refreshIfNeeded decides under lock whether a load is due, and addListener starts a load only
 * when listeners is null. A non-null listener list therefore doubles as the "load in progress"
 * flag, and refreshIfNeeded makes no decision while it is set. A load schedules three queries on
 * the host through one ResourceLoader and hands the three result holders to PoolLoader as the
 * progress listener. The getters read queueCache and rateCache directly on the render thread.
 */
package com.elvovex.lib.b.c.c.autosetup;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncWrapper;
import com.elvovex.lib.match.pool.PlanHolder;
import com.elvovex.lib.match.pool.PlanSpace;
import com.elvovex.lib.room.cache.Room;

import java.util.ArrayList;
import java.util.List;

public class AutoSetupPoolManager extends AsyncWrapper {
    Room pool;

    List listeners;

    IndexedMap rateCache = new IndexedMap(64);
    IndexedMap queueCache = new IndexedMap(256);
    IndexedMap poolCache = new IndexedMap(64);

    Moment currentRating = null;
    Moment currentQueue = null;
    Moment currentPool = null;

    /**
     * Guards listeners and the reload decision; refreshIfNeeded and addListener both take it.
     */
    final Object lock = new Object();

    /**
     * Identity the caches were filled for; a different non-null identity wipes them all.
     */
    private Member lastHost = null;

    long nextRefresh;
    boolean stale;
    boolean fresh;

    @Override
    public AsyncBase getBase() {
        return getHost();
    }

    AutoSetupPoolManager(Pool host) {
        super(host);
        this.currentRating = null;
        this.currentQueue = null;
        this.currentPool = null;
        this.rateCache.clear();
        this.queueCache.clear();
        this.poolCache.clear();
        // Long.MIN_VALUE passes any threshold in refreshIfNeeded, so the first call loads.
        this.nextRefresh = Long.MIN_VALUE;
        this.stale = false;
        this.fresh = true;
    }

    public Pool getHost() {
        return (Pool) super.getBase();
    }

    AutoSetupPoolManager setRoom(Room pool) {
        this.pool = pool;
        return this;
    }

    /**
     * Only the timing flags are reset and the caches keep their data. The next refreshIfNeeded
     * loads at once unless a load is already running.
     */
    public void reset() {
        RenderThreadCheck.check();

        // invalidate
        nextRefresh = Long.MIN_VALUE;
        stale = false;
        fresh = true;
    }

    public void refreshIfNeeded(boolean instant) {
        RenderThreadCheck.check();

        // pool refresh
        boolean refresh;
        synchronized (lock) {
            // no update if loading
            refresh = (listeners == null);
            // While a load is running, listeners is non-null and no refresh is considered.
            if (refresh) {
                // initially load data
                Member host = getHost().getIdentity();
                // A null identity leaves the caches as they are; a new identity clears all three
                // caches and forces an immediate reload.
                if ((host != null) && (!host.equals(lastHost))) {
                    lastHost = host;
                    this.currentRating = null;
                    this.currentQueue = null;
                    this.currentPool = null;
                    this.rateCache.clear();
                    this.queueCache.clear();
                    this.poolCache.clear();
                    this.nextRefresh = Long.MIN_VALUE;
                    this.stale = false;
                    this.fresh = true;
                }

                // check if time to load ...
                refresh = (nextRefresh < Clock.now() - (instant ? 600000 : 15000) - (stale ? 60000 : 0));
            }
        }

        // refresh is true when nextRefresh lies further back than 15000 ms (600000 ms when
        // instant), plus 60000 ms when stale. Example: instant false and stale true give now -
        // 75000, so a nextRefresh 80000 ms old reloads and one 70000 ms old does not.
        if (refresh) {
            // perform a minimal add listener
            addListener(Listener.NOOP);
        }
    }

    public void addListener(Listener listener) {
        RenderThreadCheck.check();

        // add listener and initially load if none present
        boolean load;
        synchronized (lock) {
            load = (listeners == null);
            // Creating the list marks a load as in progress; later callers only append to it.
            if (load) listeners = new ArrayList(2);
            listeners.add(listener);
        }
        // Only the caller that created the list starts the three queries.
        if (load) {
            // initial synch
            SettableValueHolder lastRating = new SettableValueHolder();
            SettableValueHolder lastQueue = new SettableValueHolder();
            SettableValueHolder lastPool = new SettableValueHolder();
            ResourceLoader loader = new ResourceLoader();

            // schedule the three queries and collect their results
            this.getHost().scheduleOnceWith(loader.addResult(lastRating), 0, Long.MAX_VALUE, currentRating);
            this.getHost().scheduleRepeatWith(loader.addResult(lastQueue), 0, Long.MAX_VALUE, currentQueue);
            this.getHost().scheduleWith(loader.addResult(lastPool), 0, Long.MAX_VALUE, currentPool);
            loader.setProgressListener(new PoolLoader(this, lastRating, lastQueue, lastPool));
        }
    }

    /**
     * The long index is cast to int; callers should stay within 0..getRatingCount()-1.
     */
    public PlanHolder getRating(long index) {
        RenderThreadCheck.check();
        return (PlanHolder) rateCache.valueAt((int) index);
    }

    public long getRatingCount() {
        RenderThreadCheck.check();
        return rateCache.size();
    }

    /**
     * Reads queueCache, not poolCache; the matching count comes from getPoolCount.
     */
    public PlanSpace getPool(long index) {
        RenderThreadCheck.check();
        return (PlanSpace) queueCache.valueAt((int) index);
    }

    public long getPoolCount() {
        RenderThreadCheck.check();
        return queueCache.size();
    }

    /**
     * Does a linear scan that keeps the entry with the smallest schedule strictly after now, and
     * returns null if none is in the future. Example: with now=1000 and schedules 900, 1500, 1200,
     * it returns the 1200 entry; on ties the first one found is kept.
     */
    public PlanSpace findClosestPool() {
        RenderThreadCheck.check();

        // find earliest match time
        long now = Clock.now();
        PlanSpace closest = null;
        for (int i=0; i<queueCache.size(); i++) {
            PlanSpace info = (PlanSpace) queueCache.valueAt(i);
            long pos = info.getPlan().getSchedule().getMillis();
            if ((pos > now) && ((closest == null) || (pos < closest.getPlan().getSchedule().getMillis()))) { // earliest pool still in the future
                closest = info;
            }
        }
        return closest;
    }

}
