/*
 * Reads the reply to a vote request and turns it into a Listener outcome.
 */
package com.elvovex.lib.vote.send;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;

class VoteAcceptCallback implements OrderCallback {

  final DefaultVoteSender sender;
  final Listener callback;

  VoteAcceptCallback(DefaultVoteSender sender, Listener callback) {
    this.sender = sender;
    this.callback = callback;
  }
  
  @Override
  public void onWrite(SerialDecoder input, int sessionId) throws TaskException {
    // A true flag needs no further input and ends in onDone; a false flag is followed by a
    // serialized TaskException, which is passed to onError.
    boolean success = input.readBoolean();
    if (success) {
      // we registered the vote
      callback.onDone();
    } else {
      // failed to request the vote on item
      TaskException exc = (TaskException)TaskException.serializer.readNullable(input);
      callback.onError(exc);
    }
  }

  @Override
  public void onError(TaskException exc) {
    // Transport errors reach the same listener as failures reported in the reply.
    callback.onError(exc);
  }
  
}
