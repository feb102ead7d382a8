/*
 * Runs a blocking bitmap write to a storage node as a scheduled task, then calls onDone on
 * success.
 */
package com.elvovex.lib.a.task;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Node;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.schedule.Listener;

final class WriteObjectTask extends DelayedTask {
    
    final Bitmap bitmap;
    final Node storage;
    final Listener callback;
    
    WriteObjectTask(final Bitmap bitmap, final Node storage, final Listener callback) {
        super();
        this.bitmap = bitmap;
        this.storage = storage;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        try {
            Persistence.writeObject(bitmap, storage);
            callback.onDone();
        } catch (Exception e) {  // async
            // Any Exception is caught here, not just TaskException, so failures from directory
            // creation or PNG encoding also reach the listener, wrapped by TaskException.wrap.
            callback.onError(TaskException.wrap(e));
        }
    }
    
}
