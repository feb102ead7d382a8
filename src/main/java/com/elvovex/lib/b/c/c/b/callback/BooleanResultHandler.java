package com.elvovex.lib.b.c.c.b.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;

/** Reads a reply with a boolean result and passes it to the callback.
 */
class BooleanResultHandler implements OrderCallback {
  
  /**
   * Held but never read in this class; only the callback is used to report the outcome.
   */
  final ClientRequest session;
  
  final Callback callback;
  
  BooleanResultHandler(ClientRequest session, Callback callback) {
    this.session = session;
    this.callback = callback;
  }
  
  /**
   * Two booleans in a row on success: the first is the success flag, the second is the result
   * itself, so their order must not change.
   */
  @Override
  public void onWrite(SerialDecoder in, int status) throws TaskException {
    // result
    if (in.readBoolean()) {
      // positive result
      boolean result = in.readBoolean();
      // The primitive is autoboxed to Boolean on the way to the callback.
      callback.onSuccess(result);
    } else {
      // negative result
      TaskException error = (TaskException) TaskException.serializer.read(in);  
      callback.onError(error);
    }  
  }
  
  /**
   * Called instead of onWrite when no reply can be read, so the callback always gets one outcome.
   */
  @Override
  public void onError(TaskException error) {
    // provide error
    callback.onError(error);
  }

}
