/*
 * Turns each RemoteService call into a synchronous request. Each method opens a writer with
 * createSyncRequest, writes a leading byte and then its parameters in a fixed order. It then
 * registers an OrderCallback that later decodes the reply and drives the caller's callback. A
 * TaskException raised while building the request goes straight to the caller's onError, so
 * callers see every failure through their callback.
 */
package com.elvovex.lib.server.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.news.NewsBoard;
import com.elvovex.lib.news.NewsEntry;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.xio.xo.AbstractClient;

/** Remote service. */
public final class RemoteServiceImpl extends AbstractClient implements RemoteService {

  public RemoteServiceImpl(Animation sender, SecretKey challenge, Authentication auth) {
    super(sender, challenge, auth);
  }
  
  /**
   * Resolves the transport by looking name up in the ServiceQuery, then builds the client around
   * it.
   */
  public static RemoteServiceImpl create(ServiceQuery query, String name, SecretKey challenge, Authentication auth) {
    return new RemoteServiceImpl(query.request(name), challenge, auth);
  }
  
  @Override
  public void invoke(Callback callback, Member owner, String name, String key, Pict content, int cap, String offset, Rank rank) {
    try {
      OrderWriter request = createSyncRequest();
      {
        // Leading byte 1 precedes invoke's parameters; store writes 7 and load writes 2 in the
        // same position.
        request.writeByte((byte) 1);
        {
          // send parameters
          Rank.SERIALIZER.writeNullable(request, rank);
          Member.SERIALIZER.writeNullable(request, owner);
          request.writeString(name);
          request.writeString(key);
          Pict.CODEC.writeNullable(request, content);
          request.writeLength(cap);
          request.writeString(offset);
          // receive result code
          request.write(new ReplyCallback(this, callback));
        }
      }
    } catch (TaskException e) {
      callback.onError(e);
    }
  }
  
  @Override
  public void store(Listener callback, NewsEntry entry) {
    try {
      OrderWriter request = createSyncRequest();
      {
        request.writeByte((byte) 7);
        {
          // write parameters
          NewsEntry.SERIALIZER.writeNullable(request, entry);
          // DisconnectCallback decodes store's reply and reports only done or an error to the
          // Listener.
          request.write(new DisconnectCallback(this, callback));
        }
      }
    } catch (TaskException e) {
      callback.onError(e);
    }
  }

  @Override
  public void load(Listener callback, NewsBoard board) {
    try {
      OrderWriter request = createSyncRequest();
      {
        request.writeByte((byte) 2);
        {
          // write parameters
          NewsBoard.SERIALIZER.writeNullable(request, board);
          // ReleaseCallback decodes load's reply, so only done or an error comes back, not a
          // board.
          request.write(new ReleaseCallback(this, callback));
        }
      }
    } catch (TaskException e) {
      callback.onError(e);
    }
  }

}
