/*
 * Interprets each ping answer and picks the manager's next step by entry type. A StringEntry is a
 * status message and sends the manager back to the init path after 10 s. A ReferenceEntry ends
 * polling with waitInfo set. Any other entry counts as still queued and is pinged again after 5 s.
 */
package com.elvovex.lib.b.c.c.autosetup;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.match.pool.LongEntry;
import com.elvovex.lib.match.pool.PoolEntry;
import com.elvovex.lib.match.pool.ReferenceEntry;
import com.elvovex.lib.match.pool.StringEntry;

class PollTask extends ThreadedCallback {

  final AutoSetupManager manager;

  PollTask(AutoSetupManager manager) {
    this.manager = manager;
  }

  @Override
  public void doSuccess(Object value) {
    onPoll((PoolEntry) value);
  }

  @Override
  public void doProgress(float totalPercentage) {
    // not used
  }

  public void onPoll(PoolEntry poolEntry) {
    if (poolEntry instanceof StringEntry) {
      manager.statusText = ((StringEntry) poolEntry).getValue();
      // polling true makes the next poll() send the link again, since poolInfo is still set.
      manager.queuePosition = -1;
      manager.nextPollTime = Clock.now() + 10000;
      manager.polling = true;
    } else if (poolEntry instanceof ReferenceEntry) {
      // we're done polling
      manager.waitInfo = new Pair(((ReferenceEntry) poolEntry).getFirst(), ((ReferenceEntry) poolEntry).getSecond());
      manager.statusText = null;
      // Long.MAX_VALUE stops poll() from firing until configure resets it.
      manager.nextPollTime = Long.MAX_VALUE;
      manager.polling = false;
    } else {
      // queued
      manager.statusText = null;
      // Only a LongEntry updates the position; other queued entries keep the previous value.
      if (poolEntry instanceof LongEntry)
        manager.queuePosition = ((LongEntry) poolEntry).getValue();
      manager.nextPollTime = Clock.now() + 5000;
      manager.polling = false;
    }
  }

  @Override
  public void doError(TaskException cause) {
    Log2.error("Error polling auto-setup pool.", cause);
    // Goes back to the init path after 10 s rather than pinging again.
    manager.nextPollTime = Clock.now() + 10000;
    manager.polling = true;
  }

}
