/*
 * Sends a domain lookup to a remote service and routes the reply to a caller-supplied Callback.
 * create obtains the connection (an Animation) for the "domain" service, and lookupDomain encodes
 * the request. A DomainCallback then decodes the answer using the Workspace codec that
 * itemSerializer returns.
 */
package com.elvovex.lib.lookup.remote;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.localized.Workspace;

/**
 * The remote client implementation.
 */
public class DomainCallImpl extends AbstractRemoteBlockStore implements DomainCall {

  public DomainCallImpl(Animation animation, SecretKey secretKey, Authentication authentication) {
    super(animation, secretKey, authentication);
  }

  /**
   * Resolves the connection from the schedule id and the fixed service name "domain"; a different
   * name would bind this client to another service.
   */
  public static DomainCallImpl create(ServiceQuery serviceQuery, String scheduleId, SecretKey secretKey, Authentication authentication) {
    Animation animation = serviceQuery.request(scheduleId, "domain");
    return new DomainCallImpl(animation, secretKey, authentication);
  }

  @Override
  protected ObjectSerializer itemSerializer() {
    return Workspace.CODEC;
  }

  @Override
  protected ObjectSerializer keySerializer() {
    return Version.CODEC;
  }

  /**
   * Errors thrown while building or sending the request reach the callback through onError, not
   * the caller.
   */
  @Override
  public void lookupDomain(final Callback callback, Moment start, Version version, boolean async) {
      try {
          OrderWriter writer = newWriter();
          // The request starts with byte 11, the same byte lookupHelper uses, and the fields below
          // must keep this order.
          writer.writeByte((byte)11);
          Moment.serializer.writeNullable(writer, start);
          Version.CODEC.writeNullable(writer, version);
          writer.writeBoolean(async);
          writer.write(new DomainCallback(this, callback, async));
      } catch (TaskException e) {
          callback.onError(e);
      }
  }

}
