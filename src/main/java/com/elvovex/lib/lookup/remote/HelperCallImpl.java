/*
 * Sends a helper lookup for a start moment, version and member, and routes the reply to a
 * Callback. create binds to the "helper" service, and lookupHelper writes the request.
 * HelperCallback decodes the single reply item with the Progress codec from itemSerializer; Anchor
 * is the key codec.
 */
package com.elvovex.lib.lookup.remote;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.localized.Anchor;
import com.elvovex.lib.localized.Progress;
import com.elvovex.lib.localized.Version;

/**
 * The remote client implementation.
 */
public class HelperCallImpl extends AbstractRemoteBlockStore implements HelperCall {

  public HelperCallImpl(Animation animation, SecretKey secretKey, Authentication authentication) {
    super(animation, secretKey, authentication);
  }

  /**
   * The service name "helper" selects which connection serviceQuery returns for the schedule id.
   */
  public static HelperCallImpl create(ServiceQuery serviceQuery, String scheduleId, SecretKey secretKey, Authentication authentication) {
    Animation animation = serviceQuery.request(scheduleId, "helper");
    return new HelperCallImpl(animation, secretKey, authentication);
  }

  @Override
  protected ObjectSerializer itemSerializer() {
    return Progress.CODEC;
  }

  @Override
  protected ObjectSerializer keySerializer() {
    return Anchor.CODEC;
  }

  @Override
  public void lookupHelper(final Callback callback, Moment start, Version version, Member user, boolean async) {
      try {
          OrderWriter writer = newWriter();
          // Uses the same leading byte 11 as the domain request. The member is written between the
          // version and the async flag, and this order must be kept.
          writer.writeByte((byte)11);
          Moment.serializer.writeNullable(writer, start);
          Version.CODEC.writeNullable(writer, version);
          Member.serializer.writeNullable(writer, user);
          writer.writeBoolean(async);
          writer.write(new HelperCallback(this, callback, async));
      } catch (TaskException e) {
          callback.onError(e);
      }
  }

}
