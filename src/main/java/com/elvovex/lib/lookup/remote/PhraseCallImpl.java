/*
 * Requests a range of LocalizedEntry items from the "phrase" service, narrowed by first and last,
 * a start moment and an OwnerLocaleKey owner. The wire layout matches lookupLocale, except that
 * the owner key takes the place of the version. PhraseCallback decodes the reply list with
 * itemSerializer; TextKey is the key codec.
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
import com.elvovex.lib.localized.LocalizedEntry;
import com.elvovex.lib.localized.OwnerLocaleKey;
import com.elvovex.lib.localized.TextKey;

/**
 * The remote client implementation.
 */
public class PhraseCallImpl extends AbstractRemoteBlockStore implements PhraseCall {

  public PhraseCallImpl(Animation animation, SecretKey secretKey, Authentication authentication) {
    super(animation, secretKey, authentication);
  }

  public static PhraseCallImpl create(ServiceQuery serviceQuery, String scheduleId, SecretKey secretKey, Authentication authentication) {
    // Binds to the connection that serviceQuery returns for this schedule id and the "phrase"
    // name.
    Animation animation = serviceQuery.request(scheduleId, "phrase");
    return new PhraseCallImpl(animation, secretKey, authentication);
  }

  @Override
  protected ObjectSerializer itemSerializer() {
    return LocalizedEntry.CODEC;
  }

  @Override
  protected ObjectSerializer keySerializer() {
    return TextKey.CODEC;
  }

  @Override
  public void lookupPhrase(Callback callback, long first, long last, Moment start, OwnerLocaleKey owner, boolean async) {
      try {
          OrderWriter writer = newWriter();
          // Byte 21 leads, as in the locale request, and the fields follow in a fixed order with
          // first written before last.
          writer.writeByte((byte)21);
          writer.writeLong(first);
          writer.writeLong(last);
          Moment.serializer.writeNullable(writer, start);
          OwnerLocaleKey.CODEC.writeNullable(writer, owner);
          writer.writeBoolean(async);
          writer.write(new PhraseCallback(this, callback, async));
      } catch (TaskException e) {
          // Any TaskException from encoding or sending is handed to the callback rather than
          // thrown.
          callback.onError(e);
      }
  }

}
