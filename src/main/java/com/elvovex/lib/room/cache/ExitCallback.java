/*
 * Adapts a join result to a Listener: a successful join only signals done and discards the Slot, a
 * failure goes to the listener's error path, and progress is ignored.
 */
package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.chess.tournament.Slot;

/* package */ class ExitCallback implements Callback {

    final Room room;
    final Listener listener;

    ExitCallback(Room room, Listener listener) {
        this.room = room;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object ob) {
        // The cast checks the result type, but the slot itself is not used here.
        Slot slot = (Slot)ob;

        // we're done
        listener.onDone();
    }

    @Override
    public void onProgress(float done) {
        // do nothing
    }

    @Override
    public void onError(TaskException e) {
        listener.onError(e);
    }

}
