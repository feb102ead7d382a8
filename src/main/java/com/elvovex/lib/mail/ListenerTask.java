/*
 * Relays the outcome of a remote request to one listener, forwarding completion as onDone and a
 * failure, with its exception, as onError.
 */
package com.elvovex.lib.mail;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

class ListenerTask extends ThreadedListener {

	final Listener listener;
	final TopicCache cache;
	
	ListenerTask(TopicCache cache, Listener listener) {
		this.cache = cache;
		this.listener = listener;
	}

	@Override
	public void doProgress(float f) {
		
	}

	@Override
	public void doDone() {
		listener.onDone();
	}

	@Override
	public void doError(TaskException e) {
		listener.onError(e);
	}
	
}
