/*
 * Decodes RatingRemote's reply to a rating-history request. The reply is a success flag, followed
 * either by a count and that many keys for callback.onSuccess, or by a serialized TaskException
 * for callback.onError. Failures reported before any decoding arrive through onError and are
 * passed on unchanged.
 */
package com.elvovex.lib.rating.remote;

import com.elvovex.lib.account.PackEntry;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class FetchRatingHistoryCallback implements OrderCallback {

  /** The rating remote. */
  final RatingRemote owner;
  
  /** The callback to use. */
  final Callback callback;
  
  FetchRatingHistoryCallback(RatingRemote owner, Callback callback) {
    this.owner = owner;
    this.callback = callback;  
  }
  
  @Override
  public void onWrite(SerialDecoder reader, int msgId) throws TaskException {
    boolean success = reader.readBoolean();
    
    // success?
    if (success) {
      // read key list
      final long length = reader.readLong();
      // The list is sized from the count read above, and each decoded key, null included, is added
      // in stream order.
      final KeyList keys = new KeyList(length);
      for (long i = 0; i < length; i++) {
        Key key = (Key) PackEntry.SERIALIZER.readNullable(reader);
        keys.add(key);
      }
      
      // done
      callback.onSuccess(keys);
      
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
