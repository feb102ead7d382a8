package com.elvovex.lib.account.message;

import com.elvovex.lib.account.access.AccountPair;
import com.elvovex.lib.account.access.AccountRelation;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;

/**
 * Client for the "request" block store, whose items are AccountRelation values keyed by
 * AccountPair. It adds two range queries, unfiltered and time-filtered, each written by hand into
 * an OrderWriter from newRequest. Each query starts with an opcode byte, ends with an include
 * flag, and is sent with its own reply decoder. The interface overloads pass false for that flag
 * and delegate to the flagged forms.
 */
public class RequestClient extends AbstractRemoteBlockStore implements RequestService {
  
  public RequestClient(Animation animation, SecretKey key, Authentication credential) {
    super(animation, key, credential);
  }
  
  static public RequestClient create(ServiceQuery service, String host, SecretKey key, Authentication credential) {
    // connect to the remote BlockStore
    Animation service2 = service.request(host, "request");
    return new RequestClient(service2, key, credential);
  }

  @Override
  protected ObjectSerializer itemSerializer() {
    return AccountRelation.SERIALIZER;    
  }

  @Override
  protected ObjectSerializer keySerializer() {
    return AccountPair.SERIALIZER;    
  }

  @Override
  public void sendRange(final Callback callback, long start, long limit, Member link, UserType userType) {
    sendRange(callback, start, limit, link, userType, false);
  }

  /**
   * Body is opcode 1, start and limit as longs, nullable member and user type, then the flag;
   * RequestCallback decodes the reply.
   */
  public void sendRange(final Callback callback, long start, long limit, Member link, UserType userType, boolean includeFlag) {
    try {
      OrderWriter writer = newRequest();
      writer.writeByte((byte)1);  // SendRange
      writer.writeLong(start);
      writer.writeLong(limit);
      Member.serializer.writeNullable(writer, link);
      UserType.serializer.writeNullable(writer, userType);
      writer.writeBoolean(includeFlag);
      // return the result:
      writer.write(new RequestCallback(this, callback, includeFlag));
    } catch (TaskException exception) {
      callback.onError(exception);
    }
  }
  
  @Override
  public void sendRangeFiltered(Callback callback, long start, long limit, Member link, UserType userType, Time filter) {
    sendRangeFilteredFlagged(callback, start, limit, link, userType, filter, false);
  }

  /**
   * Same layout as sendRange but with opcode 3 and a nullable Time filter inserted before the
   * flag. For start 0, limit 20 and a null filter, the body is the byte, 0, 20, member, user type,
   * a null time, then the flag. RequestResultCallback decodes the reply.
   */
  public void sendRangeFilteredFlagged(Callback callback, long start, long limit, Member link, UserType userType, Time filter, boolean includeFlag) {
    try {
      OrderWriter writer = newRequest();
      writer.writeByte((byte)3);  // SendRangeFiltered
      writer.writeLong(start);
      writer.writeLong(limit);
      Member.serializer.writeNullable(writer, link);
      UserType.serializer.writeNullable(writer, userType);
      Time.serializer.writeNullable(writer, filter);
      writer.writeBoolean(includeFlag);
      // return the result:
      writer.write(new RequestResultCallback(this, callback, includeFlag));
    } catch (TaskException exception) {
      callback.onError(exception);
    }
  }

}
