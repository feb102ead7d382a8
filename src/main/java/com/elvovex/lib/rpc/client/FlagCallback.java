/*
 * Handles the reply to the flag order from RemoteClientImpl.requestEntryFlagged and tells the
 * Listener whether it succeeded; a failure carries the TaskException decoded from the reply.
 */
package com.elvovex.lib.rpc.client;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class FlagCallback implements OrderCallback {

  final RemoteClientImpl owner;
  final Listener listener;
  
  FlagCallback(RemoteClientImpl owner, Listener listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void onWrite(SerialDecoder result, int index) throws TaskException {
    // The leading boolean decides the branch, and the success branch reads nothing further from
    // the reply.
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
