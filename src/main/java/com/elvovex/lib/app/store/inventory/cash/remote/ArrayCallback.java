/*
 * Decodes the reply to RemoteServiceClient.sendItems and reports it to a Listener, which learns
 * only whether the request succeeded.
 */
package com.elvovex.lib.app.store.inventory.cash.remote;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class ArrayCallback implements OrderCallback {

    final RemoteServiceClient client;
    final Listener callback;

    ArrayCallback(RemoteServiceClient client, Listener callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onWrite(SerialDecoder response, int success) throws TaskException {
        // A leading true means success and nothing more is read; false means a serialized
        // TaskException follows and is passed to onError.
        if (response.readBoolean()==true) {
            callback.onDone();

        } else {
            callback.onError(TaskException.serializer.read(response));
        }
    }

    @Override
    public void onError(TaskException error) {
        // Errors handed in here, rather than read from a reply, go straight to the listener.
        callback.onError(error);
    }

}
