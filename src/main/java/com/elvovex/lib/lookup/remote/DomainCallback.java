/*
 * Decodes the reply to one domain lookup. A leading boolean selects the branch: either a single
 * Workspace item, which is passed through owner.prepare and delivered, or a serialized
 * TaskException, which is sent to onError.
 */
package com.elvovex.lib.lookup.remote;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class DomainCallback implements OrderCallback {
    final DomainCallImpl owner;
    final Callback callback;
    final boolean async;

    DomainCallback(DomainCallImpl owner, Callback callback, boolean async) {
        this.owner = owner;
        this.callback = callback;
        this.async = async;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void onWrite(SerialDecoder decoder, int version) throws TaskException {
      if (decoder.readBoolean() == true) {
        // The item is read with the owner's itemSerializer, so the reply layout follows
        // DomainCallImpl's choice of codec.
        Keyed value = (Keyed) owner.itemSerializer().readNullable(decoder);
        owner.deliver(callback, owner.prepare(value), async);
      } else {
        TaskException e = (TaskException) TaskException.serializer.readNullable(decoder);
        callback.onError(e);
      }
    }

    @Override
    public void onError(TaskException e) {
        callback.onError(e);
    }

}
