/*
 * Contract for the request block store with two range queries that answer through a Callback. One
 * selects by member and user type. The other also takes a Time filter, and RequestClient sends the
 * two as separate opcodes.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.time.Time;

public interface RequestService extends RemoteBlockStore {

  /** Return an access's requests. */
  public void sendRange(Callback callback, long start, long limit, Member link, UserType userType);
  
  /** Return an access's requests. */
  public void sendRangeFiltered(Callback callback, long start, long limit, Member link, UserType userType, Time filter);

}
