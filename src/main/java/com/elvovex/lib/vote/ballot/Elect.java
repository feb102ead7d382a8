/*
 * Keeps per-item rating records in a remote block store and sends election orders for a selection
 * of item keys on behalf of a member. Selection keys are written with the serializer passed in,
 * while stored items use a rating codec and store keys a rating-id codec, both wrapping that same
 * serializer. An election order is written in one pass, and its reply is read by ElectCallback,
 * which decodes the returned items and hands them to the store's list completion.
 */
package com.elvovex.lib.vote.ballot;

import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.rating.model.RatingCodec;
import com.elvovex.lib.rating.model.RatingIdCodec;

/**
 * Stores the elected selection of queries. 
 */
public final class Elect extends AbstractRemoteBlockStore implements ElectHandler {

  private ObjectSerializer itemSerializer; 
  private ObjectSerializer sheetSerializer; 
  private ObjectSerializer stateSerializer; 
  
  public Elect(Animation dispatcher, SecretKey encryption, Authentication identity, ObjectSerializer itemSerializer) {
    super(dispatcher, encryption, identity);
    this.itemSerializer = itemSerializer;
    // Both codecs wrap the caller's serializer, so the store's items and keys are built on the
    // same item type that selections are written with.
    this.stateSerializer = new RatingCodec(itemSerializer);
    this.sheetSerializer = new RatingIdCodec(itemSerializer); 
  }
  
  public static Elect create(ServiceQuery manager, String name, SecretKey encryption, Authentication identity, ObjectSerializer serializer) {
    // The dispatcher is taken from the query under the given name with "elect" as the second
    // argument.
    return new Elect(manager.request(name, "elect"), encryption, identity, serializer);
  }
  
  private ObjectSerializer getItemSerializer() {
    return itemSerializer;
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
  public void elect(Callback callback, KeyList selection, Member elector) {
    // Defaults cont to false; ElectCallback passes that flag on to completeList.
    elect(callback, selection, elector, false);
  }
  
  /**
   * An empty selection answers at once with an empty list and sends nothing. Otherwise the order
   * is tag byte 1, the size as a long, each key (null allowed), the elector and the cont flag; for
   * example, three keys give 1, 3, key0, key1, key2, elector, cont. A TaskException while writing
   * goes to callback.onError, and no reply follows.
   */
  public void elect(Callback callback, KeyList selection, Member elector, boolean cont) {
    if (selection.size() > 0) {
      try {
        OrderWriter output = createWriter();
        output.writeByte((byte)1);
        output.writeLong(selection.size());
        for (long i = 0; i < selection.size(); i++) {
          getItemSerializer().writeNullable(output, selection.get(i));
        }
        Member.serializer.writeNullable(output, elector);
        output.writeBoolean(cont);
        // read back the stored values
        output.write(new ElectCallback(this, callback, cont));
      } catch (TaskException exc) {
        callback.onError(exc);
      }
    } else {
      // nothing to store
      callback.onSuccess(new KeyedList(0));
    }
  }

  
}
