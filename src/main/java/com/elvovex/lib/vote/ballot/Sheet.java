/*
 * Configures a remote block store for rating statistics. Keys are written directly with the given
 * serializer, items with a RatingStatsCodec wrapping it, and payloads as VoteState records.
 */
package com.elvovex.lib.vote.ballot;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.rating.model.RatingStatsCodec;

/**
 * Stores the ballots (votes). 
 */
public final class Sheet extends AbstractRemoteBlockStore implements SheetHandler {

  private ObjectSerializer sheetSerializer; 
  private ObjectSerializer stateSerializer; 
  
  public Sheet(Animation dispatcher, SecretKey encryption, Authentication identity, ObjectSerializer serializer) {
    super(dispatcher, encryption, identity);
    this.sheetSerializer = serializer;
    // The stats codec wraps the key serializer, so items decode with the same type used for store
    // keys.
    this.stateSerializer = new RatingStatsCodec(serializer);
  }
  
  public static Sheet create(ServiceQuery manager, String name, SecretKey encryption, Authentication identity, ObjectSerializer serializer) {
    // The dispatcher is taken from the query under the given name with "sheet" as the second
    // argument.
    return new Sheet(manager.request(name, "sheet"), encryption, identity, serializer);
  }

  @Override
  protected ObjectSerializer itemSerializer() {
    return stateSerializer;
  }


  @Override
  protected ObjectSerializer keySerializer() {
    return sheetSerializer; 
  }


  @Override
  protected ObjectSerializer payloadSerializer() {
    return VoteState.stateSerializer;
  }
  
  
}
