/*
 * Connects the DomainCache list request made in LocaleCache.loadLocale to the caller's Callback.
 * On completion the caller gets that same DomainCache; errors pass through unchanged and progress
 * is ignored.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

class LocaleLoadListener extends ThreadedListener {

  final LocaleCache owner;
	final Callback sink;
  final DomainCache page;
  
	LocaleLoadListener(LocaleCache owner, Callback sink, DomainCache page) {
		this.owner = owner;
		this.sink = sink;
    this.page = page;
	}
	
	@Override
	public void doProgress(float amount) {
    // progress is not used
  }
	
	@Override
	public void doDone() {
		sink.onSuccess(page);
	}

	@Override
	public void doError(TaskException exception) {
  	sink.onError(exception);
	}
  
}
