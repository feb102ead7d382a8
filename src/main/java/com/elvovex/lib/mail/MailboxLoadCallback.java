/*
 * Completes a conversation load started by MailboxCache.load. On success it passes the posts to
 * applyLoaded; on error it clears the pending listener list under the owner's lock, stamps the
 * load time, sets the failure flag and reports the error to every listener that joined the load.
 */
package com.elvovex.lib.mail;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.time.Clock;

import java.util.List;

/**
 * Applies the loaded posts to the conversation; on error notifies the waiting listeners.
 */
class MailboxLoadCallback extends ThreadedCallback {

	final MailboxCache owner;

	MailboxLoadCallback(MailboxCache owner) {
		this.owner = owner;
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doSuccess(Object value) {
		owner.applyLoaded((KeyedList)value);
	}

	@Override
	public void doError(TaskException e) {
		List listeners;
		synchronized (owner.lock) {
			listeners = owner.pending;
			owner.pending = null;
			owner.lastLoad = Clock.now();
			// With failed set, refresh subtracts another 60 s, so the next unforced refresh waits
			// 75 s instead of 15 s.
			owner.failed = true;
		}
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				((Listener)listeners.get(i)).onError(e);
			}
		}
	}

}
