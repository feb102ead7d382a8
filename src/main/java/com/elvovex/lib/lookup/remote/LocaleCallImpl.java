/*
 * Requests a range of ValueRecord items from the "locale" service, bounded by first and last, a
 * start moment and a version. create binds the client, lookupLocale encodes the request, and
 * LocaleCallback reads back a counted list of items decoded with itemSerializer. OwnerLocaleKey
 * serves as the key codec.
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
import com.elvovex.lib.localized.OwnerLocaleKey;
import com.elvovex.lib.localized.ValueRecord;
import com.elvovex.lib.localized.Version;

/**
 * The remote client implementation.
 */
public class LocaleCallImpl extends AbstractRemoteBlockStore implements LocaleCall {

  public LocaleCallImpl(Animation animation, SecretKey secretKey, Authentication authentication) {
    super(animation, secretKey, authentication);
  }

  public static LocaleCallImpl create(ServiceQuery serviceQuery, String scheduleId, SecretKey secretKey, Authentication authentication) {
    Animation animation = serviceQuery.request(scheduleId, "locale");
    return new LocaleCallImpl(animation, secretKey, authentication);
  }

  @Override
  protected ObjectSerializer itemSerializer() {
    return ValueRecord.CODEC;
  }

  @Override
  protected ObjectSerializer keySerializer() {
    return OwnerLocaleKey.CODEC;
  }

  @Override
  public void lookupLocale(Callback callback, long first, long last, Moment start, Version version, boolean async) {
      try {
          OrderWriter writer = newWriter();
          // Ranged requests begin with byte 21 rather than the 11 used by the single-item lookups.
          // The two longs come next, with first written before last.
          writer.writeByte((byte)21);
          writer.writeLong(first);
          writer.writeLong(last);
          Moment.serializer.writeNullable(writer, start);
          Version.CODEC.writeNullable(writer, version);
          writer.writeBoolean(async);
          writer.write(new LocaleCallback(this, callback, async));
      } catch (TaskException e) {
          callback.onError(e);
      }
  }

}
