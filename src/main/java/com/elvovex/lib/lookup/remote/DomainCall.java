package com.elvovex.lib.lookup.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.localized.Version;

/**
 * DomainCall is the client interface of the "domain" service.
 */
public interface DomainCall extends RemoteBlockStore {

  /**
   * Sends one request to the "domain" service; the result or a TaskException reaches the callback.
   * Start and version may be null.
   */
  public void lookupDomain(final Callback callback, Moment start, Version version, boolean async);

}
