/*
 * Block store bound to the "world" endpoint with no operations of its own. Its items are encoded
 * by a serializer supplied by the caller and its keys by PlanSpaceKey, so, unlike the other
 * stores, the item format is chosen per instance at construction rather than fixed in the class.
 */
package com.elvovex.lib.node.request;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.match.pool.PlanSpaceKey;
import com.elvovex.lib.match.pool.TicketSerializer;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;

public class WorldRequest extends AbstractRemoteBlockStore implements WorldRequestType {

  /**
   * Holds the wrapping TicketSerializer, not the constructor argument itself.
   */
  private ObjectSerializer source;
  
  public WorldRequest(Animation node, SecretKey key, Authentication auth, ObjectSerializer source) {
    super(node, key, auth);
    // The given serializer is always wrapped in a TicketSerializer, so itemSerializer never
    // returns it unwrapped.
    this.source = new TicketSerializer(source);
  }

  /**
   * Passes "world" with the address and forwards source to the constructor.
   */
  public static WorldRequest create(ServiceQuery query, String address, SecretKey key, Authentication auth, ObjectSerializer source) {
    return new WorldRequest(query.request(address, "world"), key, auth, source);
  }

  @Override
  protected ObjectSerializer itemSerializer() {
    return source;
  }
  
  @Override
  protected ObjectSerializer keySerializer() {
    return PlanSpaceKey.serializer;
  }

}
