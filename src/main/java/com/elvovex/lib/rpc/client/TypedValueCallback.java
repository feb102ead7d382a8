/*
 * Delivers the Member returned for RemoteClientImpl.requestQueryOptions to a Callback, or the
 * server's TaskException through onError when the reply's leading flag is false.
 */
package com.elvovex.lib.rpc.client;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class TypedValueCallback implements OrderCallback {

  final RemoteClientImpl owner;
  final com.elvovex.lib.boot.schedule.Callback callback;
  
  TypedValueCallback(RemoteClientImpl owner, com.elvovex.lib.boot.schedule.Callback callback) {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void onWrite(SerialDecoder result, int index) throws TaskException {
    if (result.readBoolean()) {
      // The member is decoded with Member.serializer, which is the same codec the request used to
      // write its member argument.
      callback.onSuccess(Member.serializer.read(result));
    } else {
      callback.onError((TaskException)TaskException.serializer.read(result));
    }
  }

  @Override
  public void onError(TaskException error) {
    callback.onError(error);
  }
  
}
