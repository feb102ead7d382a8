/*
 * Runs a blocking string write to a storage node as a scheduled task, then calls onDone on success
 * or passes the TaskException to onError.
 */
package com.elvovex.lib.a.task;

import com.elvovex.lib.boot.handle.Node;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.charset.CharsetBase;

final class WriteStringTask extends DelayedTask {
    
    final String text;
    final Node storage;
    /**
     * These options are passed unchanged to writeStringWithOptions, and writeStringAsync supplies
     * null here.
     */
    final CharsetBase options;
    final Listener callback;
    
    WriteStringTask(final String text, final Node storage, final CharsetBase options, final Listener callback) {
        super();
        this.text = text;
        this.storage = storage;
        this.options = options;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        try {
            Persistence.writeStringWithOptions(text, storage, options);
            callback.onDone();
        } catch (TaskException e) {  // async
            callback.onError(e);
        }
    }
    
}
