/*
 * Second step after a LocaleNotifyListener. When the first refresh round ends, it registers the
 * caller's listener for one more round, so the caller hears done only after that round; if the
 * first refresh fails, the caller gets the error instead.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

class LocaleRetryListener extends ThreadedListener {

	final LocaleNotifyListener parent;
	
	LocaleRetryListener(LocaleNotifyListener parent) {
		this.parent = parent;
	}

  @Override
  public void doProgress(float amount) {
    // a progress update is not info we need at the moment
  }

	@Override
	public void doDone() {
  	parent.owner.addCallback(parent.callback);
  }

  @Override
  public void doError(TaskException exception) {
  	parent.callback.onError(exception);
  }
}
