/*
 * Decodes the reply to a request that expects a single number. A leading boolean picks success or
 * failure, and the long or serialized TaskException that follows goes to the wrapped Callback.
 */
package com.elvovex.lib.b.e.a.b.remote;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;

class CountCallback implements OrderCallback {

    final RemoteServiceClient owner;
    final Callback listener;

    CountCallback(RemoteServiceClient owner, Callback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onWrite(SerialDecoder reader, int length) throws TaskException {
        // The status flag is read first on the wire because it decides which payload follows.
        boolean ok = reader.readBoolean();
        if (ok) {
            long count = reader.readLong();
            listener.onSuccess(count);
        } else {
            listener.onError((TaskException)TaskException.serializer.readNullable(reader));
        }
    }

    @Override
    public void onError(TaskException e) {
        listener.onError(e);
    }
}
