/*
 * Scheduled after a replay to install its result. The pair's game state becomes the owner's
 * current state and its list becomes the owner's results. Then the task's callback runs.
 */
package com.elrefen.app.a.b.c.alteration;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.boot.schedule.DelayedTask;

import java.util.List;

class DelayedApply extends DelayedTask {
    
    final ReplayTask task;
    
    final Pair replayed;
    
    DelayedApply(ReplayTask task, long delay, Pair replayed) {
        super(delay);
        this.task = task;
        this.replayed = replayed;
    }
    
    @Override
    public void run() {
        task.owner.current = (GameState)replayed.getFirst();
        task.owner.results = (List)replayed.getSecond();
        task.callback.run();
    }

}
