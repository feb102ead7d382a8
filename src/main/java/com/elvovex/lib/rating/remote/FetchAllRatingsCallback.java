package com.elvovex.lib.rating.remote;

import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * The callback for when a fetch all ratings call has been completed. 
 */
class FetchAllRatingsCallback implements OrderCallback {

  /** The rating remote. */
  final RatingRemote owner;
  
  /** The callback to use. */
  final Callback callback;
  
  /**
   * The owner remote is kept but not read in this class.
   */
  FetchAllRatingsCallback(RatingRemote owner, Callback callback) {
    this.owner = owner;
    this.callback = callback;  
  }
  
  @Override
  public void onWrite(SerialDecoder reader, int msgId) throws TaskException {
    // The reply starts with a success flag; on success a nullable PackKey follows, otherwise a
    // nullable TaskException.
    boolean success = reader.readBoolean();
    
    // success?
    if (success) {
      // done
      callback.onSuccess(PackKey.SERIALIZER.readNullable(reader));
      
    // error?
    } else {
      // error
      callback.onError((TaskException) TaskException.serializer.readNullable(reader));
    }  
  }
  
  /** Callback when an error occurred. */
  @Override
  public void onError(TaskException cause) {
    // callback
    callback.onError(cause);
  }
 
}
