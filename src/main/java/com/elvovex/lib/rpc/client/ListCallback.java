/*
 * Decodes the entry list returned for RemoteClientImpl.requestEntry and passes it to the Callback
 * as a KeyedList, or passes the server's TaskException to onError when the reply flag is false.
 */
package com.elvovex.lib.rpc.client;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.localized.LocalizedEntry;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class ListCallback implements OrderCallback {

  final RemoteClientImpl owner;
  final com.elvovex.lib.boot.schedule.Callback callback;
  
  ListCallback(RemoteClientImpl owner, com.elvovex.lib.boot.schedule.Callback callback) {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void onWrite(SerialDecoder result, int index) throws TaskException {
    if (result.readBoolean()) {
      // The entry count is written as a long ahead of the entries; with a count of 0 the loop is
      // skipped and an empty KeyedList is still delivered.
      long length = result.readLong();
      KeyedList list = new KeyedList(length);
      for (long i = 0; i < length; i++) {
        // Each entry is decoded in turn by LocalizedEntry.serializer, so a count of 3 reads three
        // entries back to back, and each result is cast to Keyed.
        Keyed value = (Keyed)LocalizedEntry.serializer.read(result);
        list.add(value);
      }
      callback.onSuccess(list);
    } else {
      callback.onError((TaskException)TaskException.serializer.read(result));
    }
  }

  @Override
  public void onError(TaskException error) {
    callback.onError(error);
  }
  
}
