/*
 * Declares the client contract for the "helper" lookup, which sends a Member along with the start
 * moment and version.
 */
package com.elvovex.lib.lookup.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.localized.Version;

/**
 * HelperCall is the client interface of the "helper" service.
 */
public interface HelperCall extends RemoteBlockStore {

  public void lookupHelper(final Callback callback, Moment start, Version version, Member user, boolean async);

}
