/*
 * Decodes the reply to a request for a Callback. A leading boolean selects between two paths: read
 * a result object with the owning service's client serializer and pass it to onSuccess, or read a
 * TaskException and pass it to onError. Errors raised before a reply are forwarded unchanged.
 */
package com.elvovex.lib.remote.call2;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * The reply handler for requests.
 *
 */
class ReplyHandler implements OrderCallback {

    final RemoteServiceImpl owner;
    final Callback callback;
    
    ReplyHandler(RemoteServiceImpl owner, Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onWrite(SerialDecoder reply, int expectedNumberWritten) throws TaskException {
        boolean success = reply.readBoolean();
        if (success) {
            // The result is decoded with the owner's KeySerializer, the same object that fetch
            // uses to write ids.
            Object feedback = owner.client.readNullable(reply);
            callback.onSuccess(feedback);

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
