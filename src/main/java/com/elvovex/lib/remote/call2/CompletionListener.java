/*
 * Turns the reply to a fetchWith request into a Listener notification. A leading boolean selects
 * between calling onDone and decoding a TaskException from the rest of the reply for onError.
 * Failures before a reply are forwarded unchanged.
 */
package com.elvovex.lib.remote.call2;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;

/**
 * The completion listener handler for transfers.
 *
 */
class CompletionListener implements OrderCallback {

    final RemoteServiceImpl owner;
    final Listener callback;
    
    CompletionListener(RemoteServiceImpl owner, Listener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onWrite(SerialDecoder reply, int expectedNumberWritten) throws TaskException {
        // Nothing is read after a true flag; the serialized error follows only a false one.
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
