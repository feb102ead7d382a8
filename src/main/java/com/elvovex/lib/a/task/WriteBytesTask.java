/*
 * Runs a blocking byte write to a storage node as a scheduled task, then reports to the listener.
 */
package com.elvovex.lib.a.task;

import com.elvovex.lib.boot.handle.Node;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.schedule.Listener;

final class WriteBytesTask extends DelayedTask {
    
    final byte[] data;
    final Node storage;
    final Listener callback;
    
    WriteBytesTask(final byte[] data, final Node storage, final Listener callback) {
        super();
        this.data = data;
        this.storage = storage;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        try {
            Persistence.writeBytes(data, storage);
            // onDone is reached only when writeBytes returns without throwing; a TaskException
            // goes to onError instead.
            callback.onDone();
        } catch (TaskException e) {  // async
            callback.onError(e);
        }
    }
    
}
