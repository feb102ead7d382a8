/*
 * Handles the result of the link sent by AutoSetupManager.poll(). On success it switches the
 * manager to queue pings at once. On failure it logs and retries the same send after 10 s, since
 * poolInfo is kept.
 */
package com.elvovex.lib.b.c.c.autosetup;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;

class InitCallback extends ThreadedListener {

  final AutoSetupManager manager;

  InitCallback(AutoSetupManager manager) {
    this.manager = manager;
  }

  @Override
  public void doProgress(float totalPercentage) {
    // not used
  }

  @Override
  public void doDone() {
    // Long.MIN_VALUE together with polling false makes the next poll() ping right away.
    manager.nextPollTime = Long.MIN_VALUE;
    manager.polling = false;
  }

  @Override
  public void doError(TaskException cause) {
    Log2.error("Error initializing auto-setup pool.", cause);
    manager.nextPollTime = Clock.now() + 10000;
    manager.polling = true;
  }

}
