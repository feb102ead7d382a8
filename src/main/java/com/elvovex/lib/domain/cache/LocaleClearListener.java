/*
 * Completes a per-locale request from LocaleCache.loadLocale(Listener, ...). On success it removes
 * the locale's Tracker from the owner's storage before telling the caller. On error it leaves
 * storage unchanged and passes the exception on.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.TaskException;

class LocaleClearListener extends ThreadedListener {
	final LocaleCache owner;
	final LocaleSettings locale;
	final Listener callback;
	
	LocaleClearListener(LocaleCache owner, LocaleSettings locale, Listener callback) {
		this.owner = owner;
		this.locale = locale;
		this.callback = callback;
	}

  @Override
  public void doProgress(float amount) {
    // a progress update is not info we need at the moment
  }

	@Override
	public void doDone() {
		owner.storage.remove(locale);
  	callback.onDone();
  }

  @Override
  public void doError(TaskException exception) {
  	callback.onError(exception);
  }
}
