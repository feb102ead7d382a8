package com.elvovex.lib.cache2;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.reward.TimeSpeed;

/**
 * Summary of a cache view: whether the matches are alive, their time status, and a count of live
 * steps out of all steps.
 */
public final class CacheStatus
{
    public static CacheStatus compute(CacheView view, TimeSpeed speed, TimeSpeed otherSpeed)
    {
        Pair result = PlayStatus.statusOfMatches(view, speed, otherSpeed);
        // Alive is true only when the first part of the result is INPUT_ALIVE or CLEAR_ALIVE.
        boolean alive = result.getFirst() == PlayStatus.INPUT_ALIVE || result.getFirst() == PlayStatus.CLEAR_ALIVE;
        Time status = (Time) result.getSecond();
        int count = 0;
        int total = 0;
        for (int i = 0;i < view.size();i++)
        {
            // Every room in the view needs a page set here, or the inner loop throws.
            PageSet pageSet = view.getPageSet(view.getPageAt(i).getRoomKey());
            for (int j = 0;j < pageSet.getPageCount();j++)
            {
                Category category = pageSet.getPageAt(j).getOwnerCategory();
                Pair step = PlayStatus.statusOfStep(pageSet.getPage(category), pageSet.getLink(category), pageSet.getJoined(), pageSet.getJoinable());
                // The count goes up only for steps whose status is INPUT_ALIVE or CLEAR_ALIVE, the
                // same as the alive test. For example, 2 such steps out of 5 give count 2 and
                // total 5.
                count = step.getFirst() != PlayStatus.INPUT_ALIVE && step.getFirst() != PlayStatus.CLEAR_ALIVE ? count : count + 1;
                total++;
            }
        }
        return create(alive, status, count, total);
    }

    private static CacheStatus create(boolean alive, Time status, int count, int total)
    {
        CacheStatus cacheStatus = new CacheStatus();
        cacheStatus.alive = alive;
        cacheStatus.status = status;
        cacheStatus.count = count;
        cacheStatus.total = total;
        return cacheStatus;
    }

    private CacheStatus()
    {}

    private boolean alive;
    private Time status;
    private int count;
    private int total;

    public boolean isAlive()
    {
        return this.alive;
    }

    public int getCount()
    {
        return this.count;
    }

    public int getTotal()
    {
        return this.total;
    }
}
