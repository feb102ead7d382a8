package com.elvovex.lib.domain.cache;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.a.task.TaskException;

/**
 * Writes lockTime on success and on error, ending the MAX_VALUE block set by setSelected.
 */
class LockCallback extends ThreadedCallback {

	final DomainCache owner;
	final LocalizedValue entry;

    LockCallback(DomainCache owner, LocalizedValue text) {
    	this.owner = owner;
    	this.entry = text;
    }

    @Override
    public void doSuccess(Object result) {
    	updateLock((Member)result);
    }

    @Override
    public void doProgress(float progress) {
    }

    public void updateLock(Member remoteLock) {
    	// we check to see if the locks are the same...
    	owner.lockTime = Clock.now();

    	// The remote lock is stored only when it is this session's member.
    	if ((owner.getBackend().getMember() == null) || !owner.getBackend().getMember().equals(remoteLock)) {
    		// lock not in any way important
    	} else {
	        	// we simply set the new remote lock
		    	entry.setPendUser(remoteLock);
	   			entry.setLockTime(Clock.now());
    	}
    }

    @Override
    public void doError(TaskException ex) {
    	Log2.error("Error retrieving lock.", ex);

    	// Failure is only logged; the timestamp still delays the next attempt by 5 s.
    	owner.lockTime = Clock.now();
    	// we really don't care if we cannot set the lock
    }

}
