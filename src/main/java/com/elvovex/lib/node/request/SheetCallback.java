/*
 * Declares the same send signature as EventCallback and SpaceCallback as a separate type, which
 * SheetRequest implements.
 */
package com.elvovex.lib.node.request;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.suid.Moment;

public interface SheetCallback extends RemoteBlockStore {

  public void send(Callback callback, long contextId, long accountId, Moment interval, boolean inline);

}
