/*
 * Decodes the reply to RemoteClientImpl.removeItems and tells the Listener once whether the whole
 * batch was removed, passing the server's TaskException on failure.
 */
package com.elvovex.lib.rpc.client;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class RemoveItemsCallback implements OrderCallback {

  final RemoteClientImpl owner;
  final Listener listener;
  
  RemoveItemsCallback(RemoteClientImpl owner, Listener listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void onWrite(SerialDecoder result, int index) throws TaskException {
    // The success flag comes first, and a false flag is followed by a serialized TaskException.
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
