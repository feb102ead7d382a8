/*
 * Decodes the reply to an invoke request. After the success flag, either a NewsBoard is read and
 * passed to callback.onSuccess, or a TaskException is read and passed to callback.onError.
 * Failures reported through onError are forwarded unchanged.
 */
package com.elvovex.lib.server.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.news.NewsBoard;

class ReplyCallback implements OrderCallback {
  
  final RemoteServiceImpl owner;
  final Callback callback;
  
  ReplyCallback(RemoteServiceImpl owner, Callback callback) {
    this.owner = owner;
    this.callback = callback;
  }
  
  @Override
  public void onWrite(SerialDecoder decoder, int len) throws TaskException {
    // success flag, followed by the result or the error
    boolean result = decoder.readBoolean();
    if (result) {
      callback.onSuccess(NewsBoard.SERIALIZER.readNullable(decoder));
    } else {
      callback.onError((TaskException)TaskException.SERIALIZER.readNullable(decoder));
    }
  }

  @Override
  public void onError(TaskException e) {
    callback.onError(e);
  }
  
}
