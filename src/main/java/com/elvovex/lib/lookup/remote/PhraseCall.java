package com.elvovex.lib.lookup.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.localized.OwnerLocaleKey;

/**
 * PhraseCall is the client interface of the "phrase" service.
 */
public interface PhraseCall extends RemoteBlockStore {

  /**
   * Requests the range first to last of phrases for one owner key from the "phrase" service.
   */
  public void lookupPhrase(Callback callback, long first, long last, Moment start, OwnerLocaleKey owner, boolean async);

}
