package com.elvovex.lib.vote.ballot;

import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

/**
 * Handling of vote queries.
 */
public interface ElectHandler extends RemoteBlockStore {

  /**
   * Stores the given selection for the elector.
   */
  public void elect(Callback callback, KeyList selection, Member elector);

}
