/*
 * Runs a PendingAlteration's replay, then schedules a DelayedApply with delay 500 that installs
 * the replayed state and results and runs the callback.
 */
package com.elrefen.app.a.b.c.alteration;

import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.boot.schedule.DelayedTask;

class ReplayTask extends DelayedTask {
    
    final PendingAlteration owner;
    
    final Action callback;
    
    ReplayTask(PendingAlteration owner, Action callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        Pair p = owner.replay();
        Services.getScreen().schedule(new DelayedApply(this, 500, p));
    }
}
