/*
 * Decodes a reply whose leading boolean picks the branch: true means a PlanId follows and goes to
 * onSuccess, and false means a serialized TaskException follows and goes to onError.
 */
package com.elvovex.lib.b.c.c.b.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.match.pool.PlanId;

/** Reads a reply with a result value and passes it to the callback.
 */
class ReplyDecodingHandler implements OrderCallback {
  
  final ClientRequest session;
  
  final Callback callback;
  
  ReplyDecodingHandler(ClientRequest session, Callback callback) {
    this.session = session;
    this.callback = callback;
  }
  
  @Override
  public void onWrite(SerialDecoder in, int status) throws TaskException {
    // result
    if (in.readBoolean()) {
      // positive result
      PlanId taskId = (PlanId) PlanId.serializer.read(in);
      // The cast runs before the callback, so a serializer result of another type throws a
      // ClassCastException here and the callback is not called.
      callback.onSuccess(taskId);
    } else {
      // negative result
      TaskException error = (TaskException) TaskException.serializer.read(in);  
      callback.onError(error);
    }  
  }
  
  /**
   * Errors raised without a reply are passed on unchanged.
   */
  @Override
  public void onError(TaskException error) {
    // provide error
    callback.onError(error);
  }

}
