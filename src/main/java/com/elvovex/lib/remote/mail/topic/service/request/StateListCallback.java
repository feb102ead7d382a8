/*
 * Decodes the reply to StateRequest.sendList. A leading boolean selects between a counted list of
 * items and a serialized TaskException. Items are read with the owner's item serializer,
 * Discussion.SERIALIZER. Success ends in the owner's completeList with the accounting flag
 * captured at send time.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class StateListCallback implements OrderCallback {

    final StateRequest owner;
    final Callback callback;
    final boolean accounting;

    StateListCallback(StateRequest owner, Callback callback, boolean accounting) {
        this.owner = owner;
        this.callback = callback;
        this.accounting = accounting;
    }

    @Override
    public void onWrite(SerialDecoder decoder, int version) throws TaskException {

        // reading data from the service...
        if (decoder.readBoolean()) {
            // restoring the objects in the result
            long length = decoder.readLong();
            // For example, a length of 4 reads four items one after another, each wrapped through
            // wrapLoader. A length of 0 still completes with an empty list.
            KeyedList results = new KeyedList(length);
            for (long i = 0; i < length; i++) {
                results.add(owner.wrapLoader((Keyed)owner.itemSerializer().readNullable(decoder)));
            }
            owner.completeList(callback, results, accounting);
        } else {
            // on error callback...
            TaskException error = (TaskException)TaskException.serializer.readNullable(decoder);
            callback.onError(error);
        }
    }

    /**
     * Forwards an error delivered by the order channel to the caller without change.
     */
    @Override
    public void onError(TaskException error) {
        // on error callback
        callback.onError(error);
    }

}
