/*
 * Decodes the reply to an election order and reports it to the caller's callback, carrying the
 * order's cont flag through to the store's list completion.
 */
package com.elvovex.lib.vote.ballot;

import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;

class ElectCallback implements OrderCallback {

  final Elect elect;
  final Callback callback;
  final boolean cont;

  ElectCallback(Elect elect, Callback callback, boolean cont) {
    this.elect = elect;
    this.callback = callback;
    this.cont = cont;
  }
  
  @Override
  public void onWrite(SerialDecoder input, int sessionId) throws TaskException {
    // A true flag is followed by a long count and that many items in the store's item format; for
    // example, count 2 reads two items, each wrapped by wrapLoader before completeList. A false
    // flag is followed by a serialized TaskException.
    boolean success = input.readBoolean();
    if (success) {
      // we loaded elect values
      long size = input.readLong();
      KeyedList values = new KeyedList(size);
      for (long i = 0; i < size; i++) {
        values.add(elect.wrapLoader((Keyed)elect.itemSerializer().readNullable(input)));
      }
      elect.completeList(callback, values, cont);
    } else {
      // failed to load elect values
      TaskException exc = (TaskException)TaskException.serializer.readNullable(input);
      callback.onError(exc);
    }
  }

  @Override
  public void onError(TaskException exc) {
    callback.onError(exc);
  }
  
}
