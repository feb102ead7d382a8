/*
 * Client for the remote block store named "liaison" on a host. create gets the connection from a
 * ServiceQuery and passes it, with key and credential, to AbstractRemoteBlockStore. Items are
 * AccountLink values and keys are MemberPair values, which the base class uses through the two
 * serializer overrides.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.account.access.AccountLink;
import com.elvovex.lib.account.access.MemberPair;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public class LiaisonClient extends AbstractRemoteBlockStore implements LiaisonService {
  
  public LiaisonClient(Animation animation, SecretKey key, Authentication credential) {
    super(animation, key, credential);
  }

  static public LiaisonClient create(ServiceQuery service, String host, SecretKey key, Authentication credential) {
    // connect to the remote BlockStore
    Animation service2 = service.request(host, "liaison");
    return new LiaisonClient(service2, key, credential);
  }
  
  @Override
  protected ObjectSerializer itemSerializer() {
    return AccountLink.SERIALIZER;
  }

  @Override
  protected ObjectSerializer keySerializer() {
    return MemberPair.serializer;
  }
  
}
