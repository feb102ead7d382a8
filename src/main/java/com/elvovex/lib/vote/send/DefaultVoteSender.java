/*
 * Sends vote requests and submissions for an item as synchronous orders over a network client and
 * reports the outcome to a Listener. Both calls write the same header of item key, member identity
 * and rating. They differ only in the leading operation byte and in the callback that reads the
 * reply: VoteAcceptCallback for requests, VoteRejectCallback for submissions.
 */
package com.elvovex.lib.vote.send;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.xio.xo.AbstractClient;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.rating.model.StarRating;

/**
 * Sends ratings across the network.
 */
public final class DefaultVoteSender extends AbstractClient implements VoteSender {

  /**
   * Serializer for the item key that heads every order.
   */
  private ObjectSerializer serializer;
  
  public DefaultVoteSender(Animation dispatcher, SecretKey encryption, Authentication identity, ObjectSerializer serializer) {
    super(dispatcher, encryption, identity);
    this.serializer = serializer;
  }
  
  public static DefaultVoteSender create(ServiceQuery manager, String name, SecretKey encryption, Authentication identity, ObjectSerializer serializer) {
    // Unlike the block stores, the dispatcher is requested by name alone.
    return new DefaultVoteSender(manager.request(name), encryption, identity, serializer);
  }

  @Override
  public void request(Listener listener, Key item, Member identity, StarRating rating) {
    try {
      OrderWriter writer = createSyncRequest();
      // Operation byte 1 marks a request; submit uses 2 with the same header layout.
      writer.writeByte((byte)1);
      // write header
      serializer.writeNullable(writer, item);
      Member.serializer.writeNullable(writer, identity);
      StarRating.TYPE.writeNullable(writer, rating);
      // get result
      writer.write(new VoteAcceptCallback(this, listener));
    } catch (TaskException exc) {
      // A TaskException while writing goes straight to the listener, and no reply callback runs.
      listener.onError(exc);
    }
  }

  @Override
  public void submit(Listener listener, Key item, Member identity, StarRating rating) {
    try {
      OrderWriter writer = createSyncRequest();
      // Operation byte 2 marks a submission.
      writer.writeByte((byte)2);
      // write header
      serializer.writeNullable(writer, item);
      Member.serializer.writeNullable(writer, identity);
      StarRating.TYPE.writeNullable(writer, rating);
      // get result
      writer.write(new VoteRejectCallback(this, listener));
    } catch (TaskException exc) {
      // A write failure is reported here instead of through VoteRejectCallback.
      listener.onError(exc);
    }
  }

}
