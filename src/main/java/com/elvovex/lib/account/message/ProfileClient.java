/*
 * Client for the remote block store named "profile" on a host. create gets the connection from a
 * ServiceQuery and passes it, with key and credential, to AbstractRemoteBlockStore. Items are
 * MailBox values keyed by Member, the same key type AccountClient uses.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public class ProfileClient extends AbstractRemoteBlockStore implements ProfileService {
  
  public ProfileClient(Animation animation, SecretKey key, Authentication credential) {
    super(animation, key, credential);
  }

  static public ProfileClient create(ServiceQuery service, String host, SecretKey key, Authentication credential) {
    // connect to the remote BlockStore
    Animation service2 = service.request(host, "profile");
    return new ProfileClient(service2, key, credential);
  }
  
  @Override
  protected ObjectSerializer itemSerializer() {
    return MailBox.SERIALIZER;
  }

  @Override
  protected ObjectSerializer keySerializer() {
    return Member.serializer;
  }
  
}
