/*
 * Decodes the reply to a load request from RemoteServiceImpl. A leading boolean chooses the
 * outcome: true tells the Listener it is done, and false means a serialized TaskException follows,
 * which is passed to the Listener's onError.
 */
package com.elvovex.lib.server.remote;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class ReleaseCallback implements OrderCallback {

  final RemoteServiceImpl owner;
  final Listener callback;
  
  ReleaseCallback(RemoteServiceImpl owner, Listener callback) {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void onWrite(SerialDecoder decoder, int len) throws TaskException {
    boolean result = decoder.readBoolean();
    if (result) {
      callback.onDone();
    } else {
      callback.onError((TaskException)TaskException.SERIALIZER.readNullable(decoder));
    }
  }

  /**
   * Failures raised outside reply decoding go unchanged to the same Listener, so the caller has a
   * single error path.
   */
  @Override
  public void onError(TaskException e) {
    callback.onError(e);
  }
  
}
