/*
 * Decodes a reply whose success payload is a ChatEntry, choosing on a leading boolean. False means
 * a serialized TaskException follows for onError. Errors raised before any reply arrives are
 * forwarded unchanged.
 */
package com.elvovex.lib.b.e.a.b.remote;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.b.e.chat.ChatEntry;

class SubscribeCallback implements OrderCallback {

    final RemoteServiceClient owner;
    final Callback listener;

    SubscribeCallback(RemoteServiceClient owner, Callback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onWrite(SerialDecoder reader, int length) throws TaskException {
        // Nothing is read before this flag, so the reply must start with it.
        boolean ok = reader.readBoolean();
        if (ok) {
            listener.onSuccess(ChatEntry.SERIALIZER.readNullable(reader));
        } else {
            listener.onError((TaskException)TaskException.serializer.readNullable(reader));
        }
    }

    @Override
    public void onError(TaskException e) {
        listener.onError(e);
    }
}
