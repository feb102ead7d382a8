/*
 * Decodes the reply to MandateClient's filtered range request. A leading true means a count of
 * items follows. Each item is read with the client's item serializer, wrapped by wrapLoader and
 * collected, and completeList gets the result with the request's flag. A leading false means a
 * serialized TaskException follows and is passed to onError.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class MandateResultCallback implements OrderCallback {

  final MandateClient client;
  final Callback callback;
  final boolean flagged;
  
  MandateResultCallback(MandateClient client, Callback callback, boolean flagged) {
    this.client = client;
    this.callback = callback;
    this.flagged = flagged;
  }
  
  @Override
  public void onWrite(SerialDecoder response, int length) throws TaskException {
    if (response.readBoolean()) {
      long count = response.readLong();
      KeyedList results = new KeyedList(count);
      for (long i=0; i<count; i++) {
        results.add(client.wrapLoader((Keyed)client.itemSerializer().readNullable(response)));
      }
      // flagged is the includeFlag written into the request, so completion sees the same choice
      // the caller made.
      client.completeList(callback, results, flagged);
    } else {
      // error:
      TaskException error = (TaskException)TaskException.serializer.readNullable(response);
      // forwarding the error:
      callback.onError(error);
    }    
  }

  @Override
  public void onError(TaskException error) {
    // forwarding the error:
    callback.onError(error);
  }
  
}
