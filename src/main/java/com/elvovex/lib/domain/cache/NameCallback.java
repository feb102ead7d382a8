/*
 * Callback for the backend load that DomainCache.loadEntry starts. On success, the result string
 * becomes the entry's alt value and the caller's listener is told it is done; on error, the
 * listener gets the exception.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.a.task.TaskException;

class NameCallback extends ThreadedCallback {

	final LocalizedValue entry;
	final Listener callback;
	final DomainCache owner;

    NameCallback(DomainCache owner, LocalizedValue entry, Listener callback) {
    	this.entry = entry;
    	this.callback = callback;
    	this.owner = owner;
    }

    @Override
    public void doSuccess(Object result) {
    	applyName((String)result);
    }

    @Override
    public void doProgress(float progress) {
    }

    public void applyName(String remoteValue) {
    	// Set before onDone, so the listener already sees the new alt value.
    	this.entry.setAltValue(remoteValue);
    	this.callback.onDone();
    }

    @Override
    public void doError(TaskException ex) {
    	this.callback.onError(ex);
    }

}
