/*
 * Completes DomainCache.renameEntry. After the backend call succeeds, it records the new name as
 * the entry's pending value and the current member as its pending user, then tells the caller. On
 * error, only the caller hears of it and the entry is left unchanged.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.a.task.TaskException;

class RenameCallback extends ThreadedListener {

	final DomainCache owner;
	final LocalizedValue entry;
	final String name;
	final Listener callback;

    RenameCallback(DomainCache owner, LocalizedValue entry, String name, Listener callback) {
    	this.owner = owner;
    	this.entry = entry;
    	this.name = name;
    	this.callback = callback;
    }

    @Override
    public void doProgress(float progress) {
    }

    @Override
	public void doDone() {
    	// set name locally to update cached value and pending locally
    	entry.setPendValue(this.name);
    	// With this member as pending user, DomainCache.setSelected still lets this member request
    	// the lock on the entry.
    	entry.setPendUser(owner.getBackend().getMember());
    	callback.onDone();
    }

    @Override
    public void doError(TaskException exception) {
    	callback.onError(exception);
    }

}
