/*
 * Passes the string returned for RemoteClientImpl.requestEntryWithData to a Callback, or the
 * TaskException that the server serialized after a false flag to onError.
 */
package com.elvovex.lib.rpc.client;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class ValueCallback implements OrderCallback {

  final RemoteClientImpl owner;
  final com.elvovex.lib.boot.schedule.Callback callback;
  
  ValueCallback(RemoteClientImpl owner, com.elvovex.lib.boot.schedule.Callback callback) {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void onWrite(SerialDecoder result, int index) throws TaskException {
    if (result.readBoolean()) {
      // A true flag is followed by exactly one string, and that string becomes the success value.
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
