/*
 * Delivers the string result of RemoteClientImpl.requestQuery to a Callback, or delivers the
 * server's TaskException through onError when the reply's leading flag is false.
 */
package com.elvovex.lib.rpc.client;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class RawValueCallback implements OrderCallback {

  final RemoteClientImpl owner;
  final com.elvovex.lib.boot.schedule.Callback callback;
  
  RawValueCallback(RemoteClientImpl owner, com.elvovex.lib.boot.schedule.Callback callback) {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void onWrite(SerialDecoder result, int index) throws TaskException {
    if (result.readBoolean()) {
      // On success the only payload is one string, read straight after the flag and passed to
      // onSuccess.
      callback.onSuccess(result.readString());
    } else {
      callback.onError((TaskException)TaskException.serializer.read(result));
    }
  }

  @Override
  public void onError(TaskException error) {
    callback.onError(error);
  }
  
}
