/*
 * Client for the remote block store named "account" on a given host. create asks a ServiceQuery
 * for the connection and passes it, with the key and credential, to the AbstractRemoteBlockStore
 * base. The three serializer overrides tell the base class how to encode and decode items
 * (MailAddress), keys (Member) and payloads (AccountData).
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public final class AccountClient extends AbstractRemoteBlockStore implements AccountService {
  
  public AccountClient(Animation animation, SecretKey key, Authentication credential) {
    super(animation, key, credential);
  }
  
  /**
   * The service name passed here picks which remote store the connection reaches.
   */
  static public AccountClient create(ServiceQuery service, String host, SecretKey key, Authentication credential) {
    // connect to the remote BlockStore
    Animation service2 = service.request(host, "account");
    return new AccountClient(service2, key, credential);
  }
  
  @Override
  protected ObjectSerializer itemSerializer() {
    return MailAddress.SERIALIZER;
  }
  
  @Override
  protected ObjectSerializer keySerializer() {
    return Member.serializer;
  }

  @Override
  protected ObjectSerializer payloadSerializer() {
    return AccountData.SERIALIZER;
  }

}
