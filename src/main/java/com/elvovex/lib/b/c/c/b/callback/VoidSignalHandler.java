/*
 * Reads a reply whose leading boolean picks the outcome: true calls onDone with nothing more read,
 * and false decodes a TaskException from the stream for onError.
 */
package com.elvovex.lib.b.c.c.b.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.SerialDecoder;

/** Reads a reply without a result value and notifies the listener.
 */
class VoidSignalHandler implements OrderCallback {
  
  final ClientRequest session;
  
  final Listener callback;
  
  VoidSignalHandler(ClientRequest session, Listener callback) {
    this.session = session;
    this.callback = callback;
  }
  
  @Override
  public void onWrite(SerialDecoder in, int status) throws TaskException {
    // result
    if (in.readBoolean()) {
      // positive result
      callback.onDone();
    } else {
      // negative result
      TaskException error = (TaskException) TaskException.serializer.read(in);  
      // The false flag must be followed directly by the serialized error, because the serializer
      // reads from the stream's current position.
      callback.onError(error);
    }  
  }
  
  /**
   * Errors raised without a reply reach the listener unchanged, just like decoded ones.
   */
  @Override
  public void onError(TaskException error) {
    // provide error
    callback.onError(error);
  }

}
