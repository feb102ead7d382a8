/*
 * Decodes the reply to RemoteClientImpl.addItems and signals the Listener once for the whole batch
 * of pairs, as onDone or as onError with the server's TaskException.
 */
package com.elvovex.lib.rpc.client;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class ItemsCallback implements OrderCallback {

  final RemoteClientImpl owner;
  final Listener listener;
  
  ItemsCallback(RemoteClientImpl owner, Listener listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void onWrite(SerialDecoder result, int index) throws TaskException {
    // A single flag covers every pair that was sent, and a failure is followed by one serialized
    // TaskException.
    if (result.readBoolean()) {
      listener.onDone();
    } else {
      listener.onError((TaskException)TaskException.serializer.read(result));
    }
  }

  @Override
  public void onError(TaskException error) {
    listener.onError(error);
  }
  
}
