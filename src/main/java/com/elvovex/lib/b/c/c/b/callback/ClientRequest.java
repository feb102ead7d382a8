/*
 * Turns each ClientCallback operation into one request on a connection from AbstractClient. Each
 * method opens a sync request, writes a one-byte operation code and then its arguments, and writes
 * last a handler object built from this client and the caller's callback or listener. Object
 * arguments go through each type's static serializer with writeNullable, except the search
 * options, which use the serializer supplied at construction. A TaskException raised while
 * building or writing the request is not thrown; it is passed to the same callback's or listener's
 * onError.
 */
package com.elvovex.lib.b.c.c.b.callback;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.match.pool.MatchSetup;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.PlanId;
import com.elvovex.lib.match.pool.PlanRef;
import com.elvovex.lib.match.pool.PlanSpaceKey;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.xio.xo.AbstractClient;

public final class ClientRequest extends AbstractClient implements ClientCallback {

  /**
   * Encodes only the untyped options argument of sendSearchWithOptions; no other method uses it.
   */
  private ObjectSerializer source;
  
  public ClientRequest(Animation service, SecretKey key, Authentication auth, ObjectSerializer source) {
    super(service, key, auth);
    this.source = source;
  }

  /**
   * Resolves the address through the query with the address alone, unlike the node request stores,
   * which also pass an endpoint name, then builds the client with the given key, authentication
   * and options serializer.
   */
  public static ClientRequest create(ServiceQuery query, String address, SecretKey key, Authentication auth, ObjectSerializer source) {
    return new ClientRequest(query.request(address), key, auth, source);
  }

  @Override
  public void sync(Callback count) {
    try {
      // Each call creates its own request in a local variable rather than reusing one held in a
      // field.
      OrderWriter request = super.createSyncRequest();
      request.writeByte((byte)11);
      request.write(new RecordResultHandler(this, count));
    } catch (TaskException e) {
      count.onError(e);
    }
  }
  
  @Override
  public void sendSearchWithOptions(Listener event, PlanSpaceKey space, Member account, String text, GameSettings settings, Object options) {
    try {
      OrderWriter request = super.createSyncRequest(); 
      request.writeByte((byte)12);
      // The order of the writes below (space, account, text, settings, options) is the request
      // layout, so the receiving side has to read the fields in this order. Code 12 separates this
      // variant from sendSearch, which uses 13.
      PlanSpaceKey.serializer.writeNullable(request, space);
      Member.serializer.writeNullable(request, account);
      request.writeString(text);
      GameSettings.serializer.writeNullable(request, settings);
      source.writeNullable(request, options);
      request.write(new VoidEventHandler(this, event));
    } catch (TaskException e) {
      event.onError(e);
    }
  }

  @Override
  public void sendSearch(Listener event, PlanSpaceKey space, Member account, String text) {
    try {
      OrderWriter request = super.createSyncRequest();
      // Writes the same first three fields as sendSearchWithOptions, under code 13 and without
      // settings or options.
      request.writeByte((byte)13);
      PlanSpaceKey.serializer.writeNullable(request, space);
      Member.serializer.writeNullable(request, account);
      request.writeString(text);
      request.write(new VoidSignalHandler(this, event));
    } catch (TaskException e) {
      event.onError(e);
    }
  }

  @Override
  public void sendItemRequest(Listener event, PlanSpaceKey space) {
    try {
      OrderWriter request = super.createSyncRequest();
      request.writeByte((byte)14);
      PlanSpaceKey.serializer.writeNullable(request, space);
      request.write(new VoidNotifyHandler(this, event));
    } catch (TaskException e) {
      event.onError(e);
    }
  }

  @Override
  public void sendNode(Callback ref, PlanRef node) {
    try {
      OrderWriter request = super.createSyncRequest();
      // 0x14 is decimal 20, so this code is not the 14 that sendItemRequest writes.
      request.writeByte((byte)0x14);
      PlanRef.serializer.writeNullable(request, node);
      request.write(new BooleanReplyHandler(this, ref));
    } catch (TaskException e) {
      ref.onError(e);
    }
  }

  @Override
  public void flush(Callback count) {
    try {
      OrderWriter request = super.createSyncRequest();
      request.writeByte((byte)21); // flush
      request.write(new NodeResultHandler(this, count));
    } catch (TaskException e) {
      count.onError(e);
    }
  }

  @Override
  public void sendLayer(Listener event, QuickJoin layer) {
    try {
      OrderWriter request = super.createSyncRequest();
      request.writeByte((byte)22);
      QuickJoin.SERIALIZER.writeNullable(request, layer);
      request.write(new VoidRelayHandler(this, event));
    } catch (TaskException e) {
      event.onError(e);
    }
  }

  @Override
  public void removeLayer(Listener event, QuickJoin layer) {
    try {
      OrderWriter request = super.createSyncRequest();
      // sendLayer and removeLayer send the same payload, a nullable QuickJoin, and differ only in
      // the code (22 or 23) and the handler class.
      request.writeByte((byte)23);
      QuickJoin.SERIALIZER.writeNullable(request, layer);
      request.write(new VoidDispatchHandler(this, event));
    } catch (TaskException e) {
      event.onError(e);
    }
  }
  
  @Override
  public void sendNodeRequest(Listener event, PlanRef node) {
    try {
      OrderWriter request = super.createSyncRequest();
      request.writeByte((byte)24); // node request
      PlanRef.serializer.writeNullable(request, node);
      request.write(new VoidResultHandler(this, event));
    } catch (TaskException e) {
      event.onError(e);
    }
  }

  @Override
  public void sendLink(Listener event, MatchSetup setup) {
    try {
      OrderWriter request =  super.createSyncRequest();
      request.writeByte((byte)31);
      MatchSetup.SERIALIZER.writeNullable(request, setup);
      request.write(new VoidCallbackHandler(this, event));
    } catch (TaskException e) {
      event.onError(e);
    }
  }

  @Override
  public void ping(Callback time) {
    try {
      OrderWriter request = super.createSyncRequest();
      request.writeByte((byte)32); // ping signal
      request.write(new ObjectResultHandler(this, time));
    } catch (TaskException e) {
      time.onError(e);
    }
  }

  @Override
  public void pingAll(Callback map) {
    try {
      OrderWriter request = super.createSyncRequest();
      request.writeByte((byte)33); // ping all signal
      request.write(new ObjectReplyHandler(this, map));
    } catch (TaskException e) {
      map.onError(e);
    }
  }

  @Override
  public void sendPage(Callback ref, PlanId page) {
    try {
      OrderWriter request = super.createSyncRequest();
      request.writeByte((byte)49);
      PlanId.serializer.writeNullable(request, page);
      request.write(new BooleanResultHandler(this, ref));
    } catch (TaskException e) {
      ref.onError(e);
    }
  }

  @Override
  public void close(Callback result) {
    try {
      OrderWriter request = super.createSyncRequest();
      // Only sends code 41 and writes a handler; nothing is released locally by this method.
      request.writeByte((byte)41);
      request.write(new ReplyDecodingHandler(this, result));
    } catch (TaskException e) {
      result.onError(e);
    }
  }
  
  @Override
  public void sendViewRequest(Listener event, Plan view) {
    try {
      OrderWriter request = super.createSyncRequest();
      request.writeByte((byte)42);
      Plan.serializer.writeNullable(request, view);
      request.write(new IndexedVoidHandler(this, event));
    } catch (TaskException e) {
      event.onError(e);
    }
  }
  
  @Override
  public void removeView(Listener event, Plan view) {
    try {
      OrderWriter request = super.createSyncRequest();
      request.writeByte((byte)43);
      // sendViewRequest and removeView share the nullable Plan payload and differ only in the code
      // (42 or 43) and the handler.
      Plan.serializer.writeNullable(request, view);
      request.write(new VoidTaskHandler(this, event));
    } catch (TaskException e) {
      event.onError(e);
    }
  }

  @Override
  public void sendPageRequest(Listener event, PlanId page) {
    try {
      OrderWriter request = super.createSyncRequest();
      // Code 44 with a nullable PlanId; sendPage sends the same payload type under code 49 but
      // reports to a Callback instead of a Listener.
      request.writeByte((byte)44);
      PlanId.serializer.writeNullable(request, page);
      request.write(new VoidActionHandler(this, event));
    } catch (TaskException e) {
      event.onError(e);
    }
  }

}
