/*
 * Listener for the backend request that DomainCache.deleteEntries sends. When the request
 * finishes, it drops each given entry from the owner's entries map and then notifies the caller.
 * On error, it only forwards the exception and leaves the cache as it was.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.a.task.TaskException;

class DeleteCallback extends ThreadedListener {

	final DomainCache owner;
	final LocalizedValue[] entries;
	final Listener callback;

    DeleteCallback(DomainCache owner, LocalizedValue[] entries, Listener callback) {
    	this.owner = owner;
    	this.entries = entries;
    	this.callback = callback;
    }

    @Override
    public void doProgress(float progress) {
    }

    @Override
	public void doDone() {
    	// remove the entries locally
    	for (int i=0; i<entries.length; i++) {
    		owner.entries.remove(entries[i].getKey());
    	}
    	// The caller hears of success only after every local removal, so it already sees the
    	// reduced cache.
    	callback.onDone();
    }

    @Override
    public void doError(TaskException ex) {
    	callback.onError(ex);
    }

}
