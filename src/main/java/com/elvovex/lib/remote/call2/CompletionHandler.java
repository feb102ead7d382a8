/*
 * Turns the reply to a fetch request into a Listener notification. onWrite reads a leading
 * boolean, then either signals completion or decodes a TaskException from the rest of the reply
 * and reports it. A failure before any reply arrives reaches onError and is passed straight on.
 */
package com.elvovex.lib.remote.call2;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;

/**
 * The completion handler for transfers.
 *
 */
class CompletionHandler implements OrderCallback {

    final RemoteServiceImpl owner;
    final Listener callback;
    
    CompletionHandler(RemoteServiceImpl owner, Listener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onWrite(SerialDecoder reply, int expectedNumberWritten) throws TaskException {
        // No payload follows a true flag; the error object is present only after a false flag.
        boolean success = reply.readBoolean();
        if (success) {
            callback.onDone();

        } else {
            TaskException error = (TaskException) TaskException.serializer.readNullable(reply);
            callback.onError(error);
        }
    }

    @Override
    public void onError(TaskException e) {
        callback.onError(e);
    }
    
}
