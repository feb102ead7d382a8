/*
 * Decodes a SpaceRequest reply. After a true status flag it reads an entry count and that many
 * keys with the owner's key serializer, and wraps each key with the owner's wrapLoader. It then
 * hands the list and the request's flag to completeList. A false flag is followed by a serialized
 * TaskException instead.
 */
package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class SpaceRequestCallback implements OrderCallback {

  final SpaceRequest owner;
  final Callback callback;
  final boolean flag;
  

  SpaceRequestCallback(SpaceRequest owner, Callback callback, boolean flag) {
    this.owner = owner;
    this.callback = callback;
    this.flag = flag;
  }
  
  @Override
  public void onWrite(final SerialDecoder decoder, int transferedBytes) throws TaskException {
    if (decoder.readBoolean()) {
      // success
      
      // read collection
      long size = decoder.readLong();
      KeyedList keys = new KeyedList(size);
      for (long i = 0; i < size; i++) {
        Keyed key = (Keyed)owner.keySerializer().readNullable(decoder);
        // The list stores whatever wrapLoader returns for each key, not the decoded key itself.
        keys.add(owner.wrapLoader(key));
      }
      
      owner.completeList(callback, keys, flag);
    } else {
      // error
      callback.onError((TaskException)TaskException.serializer.readNullable(decoder));
    }
  }
  
  @Override
  public void onError(TaskException error) {
    callback.onError(error);
  }
  
}
