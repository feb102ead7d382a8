/*
 * Decodes the reply to RemoteServiceClient.sendBatch into a String array for a Callback.
 */
package com.elvovex.lib.app.store.inventory.cash.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class ObjectCallback implements OrderCallback {

    final RemoteServiceClient client;
    final Callback callback;

    ObjectCallback(RemoteServiceClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onWrite(SerialDecoder response, int success) throws TaskException {
        if (response.readBoolean()==true) {
            // A successful reply is length-prefixed: an int count, then that many strings, so a
            // count of 2 reads two strings, and a count of 0 passes an empty array without reading
            // more.
            String[] value = new String[response.readInt()];
            for (int i=0; i<value.length; i++) {
                value[i] = response.readString();
            }

            callback.onSuccess(value);

        } else {
            // A false status is followed by an encoded TaskException instead.
            callback.onError(TaskException.serializer.read(response));
        }
    }

    @Override
    public void onError(TaskException error) {
        callback.onError(error);
    }

}
