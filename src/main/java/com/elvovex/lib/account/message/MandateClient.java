/*
 * Client for the "mandate" block store, whose items are TeamAccount values keyed by TeamPair.
 * Besides the base operations it builds two request kinds by hand: a lookup by a list of Member
 * keys and a range lookup with a user type and time filter. Each request is written into an
 * OrderWriter from newRequest, opcode byte first and include flag last. It is then sent with a
 * callback that decodes the reply. The interface methods pass false for the flag.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.account.access.TeamPair;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;

public class MandateClient extends AbstractRemoteBlockStore implements MandateService {
  
  public MandateClient(Animation animation, SecretKey key, Authentication credential) {
    super(animation, key, credential);
  }

  static public MandateClient create(ServiceQuery service, String host, SecretKey key, Authentication credential) {
    // connect to the remote BlockStore
    Animation service2 = service.request(host, "mandate");
    return new MandateClient(service2, key, credential);
  }
  
  @Override
  protected ObjectSerializer itemSerializer() {
    return TeamAccount.SERIALIZER;
  }

  @Override
  protected ObjectSerializer keySerializer() {
    return TeamPair.SERIALIZER;
  }

  @Override
  public void sendList(final Callback callback, KeyList links) {
    sendListOrdered(callback, links, false);
  }

  /**
   * Body is opcode 10, the member count as a long, each member (nullable) and the flag. Three
   * links give the byte, the long 3, three members, then the boolean.
   */
  public void sendListOrdered(final Callback callback, KeyList links, boolean includeFlag) {
    try {
      OrderWriter writer = newRequest();
      writer.writeByte((byte)10);  // SendList
      writer.writeLong(links.size());
      for (long i=0; i<links.size(); i++) {
        Member.serializer.writeNullable(writer, links.get(i));
      }
      writer.writeBoolean(includeFlag);
      // return the result:
      writer.write(new MandateCallback(this, callback, includeFlag));
    } catch (TaskException exception) {
      callback.onError(exception);
    }
  }
  
  @Override
  public void sendRange(final Callback callback, long start, long limit, Member link, UserType userType, Time filter) {
    sendRange(callback, start, limit, link, userType, filter, false);
  }

  /**
   * Body is opcode 3, start and limit as longs, then nullable member, user type and time, then the
   * flag. The reply is decoded by MandateResultCallback.
   */
  public void sendRange(final Callback callback, long start, long limit, Member link, UserType userType, Time filter, boolean includeFlag) {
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
      writer.write(new MandateResultCallback(this, callback, includeFlag));
    } catch (TaskException exception) {
      callback.onError(exception);
    }
  }

}
