/*
 * Handles the pool's answer to a leave request. The listener is cancelled only when the pool
 * returned no game and the view has not already found one.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;

class LeavePoolCallback extends ThreadedCallback {

    final LeavePoolAction action;

    LeavePoolCallback(LeavePoolAction action) {
        this.action = action;
    }
    
    @Override
    public void doSuccess(Object result) {
        handleResult((Pair) result);
    }

    @Override
    public void doProgress(float percentageDone) {
    }

    public void handleResult(Pair result) {
        // left the pool without a game?
        if (result == null && ! action.view.gameFound) {
            // Setting gameFound makes the ticker stop polling, and it keeps onCancel from firing a
            // second time. A non-null result is left to the ticker, which joins the game.
            action.view.gameFound = true;
            action.view.listener.onCancel();
        }
    }

    @Override
    public void doError(TaskException exp) {
        Log2.error("Error ending auto-join pool.", exp);
        // A failed leave request counts as leaving without a game, so the view still cancels.
        handleResult(null);
    }

}
