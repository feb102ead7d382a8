package com.elvovex.lib.mail;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

/**
 * Result of a post: once sent, reloads the conversation so the listener is done when the post is
 * shown.
 */
class MailboxPostCallback extends ThreadedCallback {

	final MailboxCache owner;
	final Listener listener;

	MailboxPostCallback(MailboxCache owner, Listener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doSuccess(Object value) {
		owner.load(listener);
	}

	@Override
	public void doError(TaskException e) {
		listener.onError(e);
	}

}
