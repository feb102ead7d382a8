/*
 * Decodes the reply to RemoteServiceClient.sendHandle, giving the Callback a ProductInfo on
 * success or a TaskException on failure.
 */
package com.elvovex.lib.app.store.inventory.cash.remote;

import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class HandleCallback implements OrderCallback {

    final RemoteServiceClient client;
    final Callback callback;

    HandleCallback(RemoteServiceClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onWrite(SerialDecoder response, int success) throws TaskException {
        // After a true status flag the rest of the response is a ProductInfo in
        // ProductInfo.serializer's format; after false it is a TaskException.
        if (response.readBoolean()==true) {
            callback.onSuccess(ProductInfo.serializer.read(response));

        } else {
            callback.onError(TaskException.serializer.read(response));
        }
    }

    @Override
    public void onError(TaskException error) {
        // Errors passed in here rather than read from a reply reach the callback unchanged.
        callback.onError(error);
    }

}
