/*
 * Decodes the reply to RemoteServiceClient.sendKey into a boolean result for a Callback.
 */
package com.elvovex.lib.app.store.inventory.cash.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class FlagCallback implements OrderCallback {

    final RemoteServiceClient client;
    final Callback callback;

    FlagCallback(RemoteServiceClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onWrite(SerialDecoder response, int success) throws TaskException {
        // Two booleans are read in sequence: the first is the status, the second the value passed
        // to onSuccess, so a reply of true, false yields onSuccess(false).
        if (response.readBoolean()==true) {
            callback.onSuccess(response.readBoolean());

        } else {
            // A false status is followed by an encoded TaskException instead of a value.
            callback.onError(TaskException.serializer.read(response));
        }
    }

    @Override
    public void onError(TaskException error) {
        callback.onError(error);
    }

}
