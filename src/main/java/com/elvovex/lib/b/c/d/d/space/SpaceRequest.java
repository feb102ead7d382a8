/*
 * Client for a remote block store reached as the "space" service, which lists records by category.
 * It gives the base store GameReference as the key serializer and GameRecord as the item
 * serializer. A listing writes a mode byte, the offset and limit, a nullable Category and a
 * boolean flag. It then registers a SpaceRequestCallback, which decodes the keys and completes the
 * call through the base store.
 */
package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.GameRecord;
import com.elvovex.lib.forum.model.GameReference;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServerList;

/**
 * Remote store for the "space" service.
 * 
 */
public class SpaceRequest extends AbstractRemoteBlockStore implements SheetListStore {

  // constructors
  
  public SpaceRequest(Animation dispatcher, SecretKey key, Authentication authentication) {
    super(dispatcher, key, authentication);
  }

  // specific creator for the request storage object
  public static SpaceRequest create(ServerList servers, String host, SecretKey key, Authentication authentication) {
    // The dispatcher is looked up from the server list under the service name "space" before the
    // store is constructed.
    Animation dispatcher = fromServers(servers, host, "space", 90000L);
    return new SpaceRequest(dispatcher, key, authentication);
  }
  
  @Override
  protected ObjectSerializer keySerializer() {
    return GameReference.SERIALIZER;
  }
  
  @Override
  protected ObjectSerializer itemSerializer() {
    return GameRecord.SERIALIZER;
  }
  
  @Override
  public void read(Callback callback, long offset, long limit, Category category) {
    // read passes false for the flag; callers that need true call send directly.
    send(callback, offset, limit, category, false);
  }
  
  public void send(final Callback callback, long offset, long limit, Category category, final boolean flag) {
    try {
      OrderWriter request = this.newRequest();
      request.writeByte((byte)2); // read keys mode
      request.writeLong(offset);
      request.writeLong(limit);
      Category.SERIALIZER.writeNullable(request, category);
      // The flag is both sent to the server and kept in the callback, so the reply is completed
      // with the same value the request carried.
      request.writeBoolean(flag);
      request.write(new SpaceRequestCallback(this, callback, flag));
    } catch (TaskException error) {
      callback.onError(error);
    }
  }
  
}
