/*
 * Decodes a locale reply into a KeyedList. After a true flag come a long count and that many
 * nullable ValueRecord items, each passed through owner.prepare before the whole list is delivered
 * at once. A false flag is followed by a serialized TaskException instead.
 */
package com.elvovex.lib.lookup.remote;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class LocaleCallback implements OrderCallback {
    final LocaleCallImpl owner;
    final Callback callback;
    final boolean async;

    LocaleCallback(LocaleCallImpl owner, Callback callback, boolean async) {
        this.owner = owner;
        this.callback = callback;
        this.async = async;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void onWrite(SerialDecoder decoder, int version) throws TaskException {
      if (decoder.readBoolean() == true) {
        // read size and prepare 
        long size = decoder.readLong();
        KeyedList list = new KeyedList(0L);
        // A count of zero or less skips the loop, so an empty list is still delivered rather than
        // an error.
        for (long i = 0L; i < size; ++i) {
          Keyed value = (Keyed) owner.itemSerializer().readNullable(decoder);
          list.add(owner.prepare(value));
        }
        
        owner.deliver(callback, list, async);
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
