/*
 * Decodes the reply to RequestClient's unfiltered range request (opcode 1). A leading true means a
 * count and that many items follow. Each item is decoded with the client's item serializer and
 * wrapped by wrapLoader, and the list goes to completeList with the request's flag. A leading
 * false carries a serialized TaskException, which is forwarded to onError.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class RequestCallback implements OrderCallback {
  
  final RequestClient client;
  final Callback callback;
  final boolean flagged;

  RequestCallback(RequestClient client, Callback callback, boolean flagged) {
    this.client = client;
    this.callback = callback;
    this.flagged = flagged;
  }

  @Override
  public void onWrite(SerialDecoder response, int length) throws TaskException {
    if (response.readBoolean()) {
      // The count is read as a long and bounds the loop exactly, so the stream must hold that many
      // items after it.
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

  @Override
  public void onError(TaskException error) {
    // forwarding the error:
    callback.onError(error);
  }
  
}
