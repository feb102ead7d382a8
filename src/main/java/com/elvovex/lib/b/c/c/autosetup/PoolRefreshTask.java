/*
 * Serves as the one-shot callback of fetchWaitInfo. It stores a ReferenceEntry's pair as waitInfo
 * and then always reports manager.waitInfo to the caller. That value may be null when another
 * entry type arrives and nothing was cached. Errors are forwarded to the caller without touching
 * the manager's state.
 */
package com.elvovex.lib.b.c.c.autosetup;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.match.pool.PoolEntry;
import com.elvovex.lib.match.pool.ReferenceEntry;

class PoolRefreshTask extends ThreadedCallback {

  final AutoSetupManager manager;
  final Callback callback;

  PoolRefreshTask(AutoSetupManager manager, Callback callback) {
    this.manager = manager;
    this.callback = callback;
  }

  @Override
  public void doSuccess(Object value) {
    onPoolEntry((PoolEntry) value);
  }

  @Override
  public void doProgress(float totalPercentage) {
    // not used
  }

  public void onPoolEntry(PoolEntry info) {
    // update
    if (info instanceof ReferenceEntry) {
      // Any other entry type leaves waitInfo as it was.
      manager.waitInfo = new Pair(((ReferenceEntry) info).getFirst(), ((ReferenceEntry) info).getSecond());
    }

    // finished
    callback.onSuccess(manager.waitInfo);
  }

  @Override
  public void doError(TaskException cause) {
    callback.onError(cause);
  }

}
