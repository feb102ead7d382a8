/*
 * Block store bound to the "setup" endpoint with no operations of its own. It only tells
 * AbstractRemoteBlockStore to encode items as QuickJoin and keys as PlanRef.
 */
package com.elvovex.lib.node.request;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.match.pool.PlanRef;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;

public class SetupRequest extends AbstractRemoteBlockStore implements Request {

  public SetupRequest(Animation node, SecretKey key, Authentication auth) {
    super(node, key, auth);
  }

  /**
   * Unlike ClientRequest.create, this resolves the address together with the "setup" name.
   */
  public static SetupRequest create(ServiceQuery query, String address, SecretKey key, Authentication auth) {
    return new SetupRequest(query.request(address, "setup"), key, auth);
  }

  @Override
  protected ObjectSerializer itemSerializer() {
    return QuickJoin.SERIALIZER;
  }
  
  @Override
  protected ObjectSerializer keySerializer() {
    return PlanRef.serializer;
  }

}
