package com.elrefen.app.a.b.c.alteration;

import com.elvovex.lib.boot.schedule.Action;

/**
 * Refreshes the session once an alteration has been applied, then forwards to the callback.
 */
class ApplyCallback implements Action {

    final MoveInput outer;
    final Action callback;

    ApplyCallback(MoveInput outer, Action callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void run() {
        // we are not pending anymore
        outer.state.pending = false;
        // Rules are applied and counts refreshed before forwarding, so the callback sees the
        // updated session.
        outer.state.applyRules();
        outer.state.updateCount();

        // forward
        callback.run();
    }
}
