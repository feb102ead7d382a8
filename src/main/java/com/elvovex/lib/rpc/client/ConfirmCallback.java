/*
 * Reports the reply to the entries order from RemoteClientImpl.requestEntries to a Listener:
 * onDone when the server accepted the locale settings, otherwise onError with the decoded
 * TaskException.
 */
package com.elvovex.lib.rpc.client;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class ConfirmCallback implements OrderCallback {

  final RemoteClientImpl owner;
  final Listener listener;
  
  ConfirmCallback(RemoteClientImpl owner, Listener listener) {
    this.owner = owner;
    this.listener = listener;
  }
  
  @Override
  public void onWrite(SerialDecoder result, int index) throws TaskException {
    // A true flag ends the reply, because no payload follows it; a false flag means the next bytes
    // encode the server's TaskException.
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
