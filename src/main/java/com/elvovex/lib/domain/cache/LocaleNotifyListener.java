/*
 * Wraps a change request from loadNamed or loadAll. Once the server reports done, it starts a
 * cache refresh through addCallback and leaves telling the caller to LocaleRetryListener. An error
 * goes straight to the caller, with no refresh.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

final class LocaleNotifyListener extends ThreadedListener {

  final LocaleCache owner;
  Listener callback;
  
	LocaleNotifyListener(LocaleCache owner, Listener callback) {
		this.owner = owner;
		this.callback = callback;
	}

  @Override
  public void doProgress(float amount) {
    // a progress update is not info we need at the moment
  }

	@Override
	public void doDone() {
  	owner.addCallback(new LocaleRetryListener(this));
  }

  @Override
  public void doError(TaskException exception) {
  	callback.onError(exception);
  }  
}
