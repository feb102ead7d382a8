/*
 * Decodes one helper reply. A true flag means a nullable Progress item follows, which the owner
 * prepares and delivers with the request's async flag. A false flag means a serialized
 * TaskException follows, which goes to callback.onError.
 */
package com.elvovex.lib.lookup.remote;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class HelperCallback implements OrderCallback {
    final HelperCallImpl owner;
    final Callback callback;
    final boolean async;

    HelperCallback(HelperCallImpl owner, Callback callback, boolean async) {
        this.owner = owner;
        this.callback = callback;
        this.async = async;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void onWrite(SerialDecoder decoder, int version) throws TaskException {
      if (decoder.readBoolean() == true) {
        Keyed value = (Keyed) owner.itemSerializer().readNullable(decoder);
        owner.deliver(callback, owner.prepare(value), async);
      } else {
        TaskException e = (TaskException) TaskException.serializer.readNullable(decoder);
        callback.onError(e);
      }
    }

    /**
     * Forwards transport-level failures unchanged to the same callback.
     */
    @Override
    public void onError(TaskException e) {
        callback.onError(e);
    }

}
