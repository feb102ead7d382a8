/*
 * Client side of the rating service: each operation opens a request with createSyncRequest, writes
 * a one-byte operation code and serializes its arguments in a fixed order. As its last step it
 * passes writer.write a callback object that decodes the reply. A TaskException thrown while the
 * request is built goes straight to the caller's Callback or Listener, so results and errors reach
 * the caller only through those objects. Reads that return data take a Callback, and commands that
 * only succeed or fail take a Listener.
 */
package com.elvovex.lib.rating.remote;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.Status;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.xio.xo.AbstractClient;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.ItemStyle;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;

/**
 * The remote.
 */
public final class RatingRemote extends AbstractClient implements RatingService {

  /** Construct the remote object. */
  public RatingRemote(Animation animation, SecretKey secretKey, Authentication authentication) {
    super(animation, secretKey, authentication);
  }

  /**
   * Obtains the underlying Animation by requesting codeBase from the query, then builds the remote
   * around it.
   */
  public static RatingRemote create(ServiceQuery query, String codeBase, SecretKey secretKey, Authentication authentication) {
    return new RatingRemote(query.request(codeBase), secretKey, authentication);
  }

  @Override
  public void fetchAllRatings(Callback callback) {
    try {
      OrderWriter writer = createSyncRequest();
      // The leading byte selects the operation; each method in this class writes a different one.
      writer.writeByte((byte) 0x0b);
      // set callback
      writer.write(new FetchAllRatingsCallback(this, callback));
    } catch (TaskException te) {
      callback.onError(te);
    }
  }

  @Override
  public void submitRating(Listener listener, PackKey account, Version version, String expiration, Rank rank, Member member, String name, String address, Pict photo, int number, String shortDescription, String description, byte[] properties, Pict[] attachments) {
    try {
      OrderWriter writer = createSyncRequest();
      writer.writeByte((byte) 0x0d);
      // Arguments are written in exactly this order with no field tags, so the reading side must
      // consume them in the same order, and reordering them changes the wire format.
      PackKey.SERIALIZER.writeNullable(writer, account);
      Version.CODEC.writeNullable(writer, version);
      writer.writeString(expiration);
      Rank.serializer.writeNullable(writer, rank);
      Member.serializer.writeNullable(writer, member);
      writer.writeString(name);
      writer.writeString(address);
      Pict.CODEC.writeNullable(writer, photo);
      writer.writeLength(number);
      writer.writeString(shortDescription);
      writer.writeString(description);
      writer.writeBytes(properties);
      // are there attachments?
      if (attachments != null) {
        // A presence flag comes first, so a null array (false) differs from an empty one (true,
        // then length 0); each element is then written as nullable, so null entries are allowed.
        writer.writeBoolean(true);
        writer.writeLength(attachments.length);
        for (int i = 0; i < attachments.length; i++)  {
          Pict.CODEC.writeNullable(writer, attachments[i]);
        }
      } else {
        writer.writeBoolean(false);
      }
      // set callback
      writer.write(new SubmitRatingCallback(this, listener));
    } catch (TaskException te) {
      // Errors raised while writing go to the listener, and no SubmitRatingCallback is handed over
      // in that case.
      listener.onError(te);
    }
  }
  
  @Override
  public void updateRating(Listener listener, PackKey account, Version version, Status status) {
    try {
      OrderWriter writer = createSyncRequest();
      writer.writeByte((byte) 0x14);
      PackKey.SERIALIZER.writeNullable(writer, account);
      Version.CODEC.writeNullable(writer, version);
      // Status is the only field sent besides account and version; UpdateRatingCallback then reads
      // only a success flag, plus an exception on failure.
      Status.serializer.writeNullable(writer, status);
      // set callback
      writer.write(new UpdateRatingCallback(this, listener));
    } catch (TaskException te) {
      listener.onError(te);
    }
  }
  
  @Override
  public void resetRating(Listener listener, PackKey account, Version version) {
    try {
      OrderWriter writer = createSyncRequest();
      writer.writeByte((byte) 0x15);
      PackKey.SERIALIZER.writeNullable(writer, account);
      Version.CODEC.writeNullable(writer, version);
      // set callback
      writer.write(new ResetRatingCallback(this, listener));
    } catch (TaskException te) {
      listener.onError(te);
    }
  }
  
  @Override
  public void fetchRatingHistory(Callback callback, Status status) {
    try {
      OrderWriter writer = createSyncRequest();
      writer.writeByte((byte) 0x28);
      // Unlike the other calls, no account is sent here; only the status goes out.
      Status.serializer.writeNullable(writer, status);
      // set callback
      writer.write(new FetchRatingHistoryCallback(this, callback));
    } catch (TaskException te) {
      callback.onError(te);
    }
  }
  
  @Override
  public void submitGame(Listener listener, PackKey account, ItemStyle configuration) {
    try {
      OrderWriter writer = createSyncRequest();
      writer.writeByte((byte) 0x32);
      PackKey.SERIALIZER.writeNullable(writer, account);
      ItemStyle.SERIALIZER.writeNullable(writer, configuration);
      // set callback
      writer.write(new SubmitGameCallback(this, listener));
    } catch (TaskException te) {
      listener.onError(te);
    }
  }

}
