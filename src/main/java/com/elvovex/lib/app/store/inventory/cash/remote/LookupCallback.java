/*
 * Handles the reply to RemoteServiceClient.sendString by calling onDone or onError on the
 * Listener.
 */
package com.elvovex.lib.app.store.inventory.cash.remote;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class LookupCallback implements OrderCallback {

    final RemoteServiceClient client;
    final Listener callback;

    LookupCallback(RemoteServiceClient client, Listener callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onWrite(SerialDecoder response, int success) throws TaskException {
        // The response opens with a boolean; when it is false the TaskException that follows is
        // decoded and forwarded, otherwise nothing more is read.
        if (response.readBoolean()==true) {
            callback.onDone();

        } else {
            callback.onError(TaskException.serializer.read(response));
        }
    }

    @Override
    public void onError(TaskException error) {
        // Errors passed in directly are relayed as is.
        callback.onError(error);
    }

}
