/*
 * Binds a remote block store to the "event" endpoint and adds a list request. send writes code 21,
 * the two ids, a nullable interval and the inline flag, then writes an EventResponseHandler that
 * holds the callback. That handler's onWrite decodes each returned item with this class's
 * itemSerializer, Plan. keySerializer supplies PlanId for the base class.
 */
package com.elvovex.lib.node.request;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.PlanId;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.suid.Moment;

public class EventRequest extends AbstractRemoteBlockStore implements EventCallback {

  public EventRequest(Animation service, SecretKey key, Authentication auth) {
    super(service, key, auth);
  }

  public static EventRequest create(ServiceQuery query, String address, SecretKey key, Authentication auth) {
    return new EventRequest(query.request(address, "event"), key, auth);
  }

  @Override
  public void send(Callback callback, long contextId, long accountId, Moment interval, boolean inline) {
    try {
      OrderWriter writer = newFlaggedRequest();
      writer.writeByte((byte)21); // 0x15 = list
      writer.writeLong(contextId);
      writer.writeLong(accountId);
      Moment.serializer.writeNullable(writer, interval);
      // The handler receives the same inline value that was written here, so the reply is
      // completed with the flag the caller requested.
      writer.writeBoolean(inline);
      writer.write(new EventResponseHandler(this, callback, inline));
    } catch (TaskException e) {
      callback.onError(e);
    }
  }

  @Override
  protected ObjectSerializer itemSerializer() {
    return Plan.serializer;
  }

  @Override
  protected ObjectSerializer keySerializer() {
    return PlanId.serializer;
  }

}
