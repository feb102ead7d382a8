/*
 * Decodes the reply to RequestClient's filtered range request (opcode 3). A leading true is
 * followed by a count and that many items. Each item is decoded with the client's item serializer
 * and wrapped by wrapLoader, and the list is completed with the request's flag. A leading false is
 * followed by a serialized TaskException forwarded to onError.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class RequestResultCallback implements OrderCallback {

  final RequestClient client;
  final Callback callback;
  final boolean flagged;

  RequestResultCallback(RequestClient client, Callback callback, boolean flagged) {
    this.client = client;
    this.callback = callback;
    this.flagged = flagged;
  }

  @Override
  public void onWrite(SerialDecoder response, int length) throws TaskException {
    if (response.readBoolean()) {
      // read the response:
      long count = response.readLong();
      KeyedList results = new KeyedList(count);
      for (long i=0; i<count; i++) {
        results.add(client.wrapLoader((Keyed)client.itemSerializer().readNullable(response)));
      }
      // forwarding the result:
      client.completeList(callback, results, flagged);
    } else {
      // read the error
      TaskException error = (TaskException)TaskException.serializer.readNullable(response);
      // forwarding the error:
      callback.onError(error);
    }    
  }

  /**
   * Failures that occur before any reply is decoded arrive here and go unchanged to the caller's
   * callback.
   */
  @Override
  public void onError(TaskException error) {
    // forwarding the error:
    callback.onError(error);
  }

}
