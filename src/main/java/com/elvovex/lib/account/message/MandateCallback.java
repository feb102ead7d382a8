/*
 * Decodes the reply to MandateClient.sendListOrdered. The reply opens with a success flag. On
 * true, a count of items follows; each is decoded with the client's item serializer, wrapped by
 * wrapLoader, and the list goes to completeList with the flag sent in the request. On false, a
 * serialized TaskException follows and goes to the caller's onError.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class MandateCallback implements OrderCallback {
  
  final MandateClient client;
  final Callback callback;
  final boolean flagged;
  
  MandateCallback(MandateClient client, Callback callback, boolean flagged) {
    this.client = client;
    this.callback = callback;
    this.flagged = flagged;
  }

  @Override
  public void onWrite(SerialDecoder response, int length) throws TaskException {
    // read result:
    if (response.readBoolean()) {
      // The count drives the loop exactly: a count of 2 reads two items, and 0 yields an empty
      // list that is still completed.
      long count = response.readLong();
      KeyedList results = new KeyedList(count);
      for (long i=0; i<count; i++) {
        results.add(client.wrapLoader((Keyed)client.itemSerializer().readNullable(response)));
      }
      // forwarding the result:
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
