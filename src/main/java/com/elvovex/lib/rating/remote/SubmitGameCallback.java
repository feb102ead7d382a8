/*
 * Handles the reply to a submit-game request built by RatingRemote. A true flag calls
 * listener.onDone, and nothing further is read. A false flag is followed by a serialized
 * TaskException, which is decoded and passed to listener.onError. Failures reported before any
 * reply is decoded arrive through onError and are forwarded unchanged.
 */
package com.elvovex.lib.rating.remote;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class SubmitGameCallback implements OrderCallback {

  /** The rating remote. */
  final RatingRemote owner;
  
  /** The callback to use. */
  final Listener listener;
  
  SubmitGameCallback(RatingRemote owner, Listener callback) {
    this.owner = owner;
    this.listener = callback;  
  }
  
  @Override
  public void onWrite(SerialDecoder reader, int msgId) throws TaskException {
    boolean success = reader.readBoolean();
    
    // success?
    if (success) {
      // done
      listener.onDone();
      
    // error?
    } else {
      // error
      listener.onError((TaskException) TaskException.serializer.readNullable(reader));
    }  
  }
  
  /** Callback when an error occurred. */
  @Override
  public void onError(TaskException cause) {
    // callback
    listener.onError(cause);
  }

}
