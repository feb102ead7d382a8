package com.elvovex.lib.lookup.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.localized.Version;

/**
 * LocaleCall is the client interface of the "locale" service.
 */
public interface LocaleCall extends RemoteBlockStore {

  /**
   * Requests the range first to last from the "locale" service; the result reaches the callback as
   * a list.
   */
  public void lookupLocale(Callback callback, long first, long last, Moment start, Version version, boolean async);

}
