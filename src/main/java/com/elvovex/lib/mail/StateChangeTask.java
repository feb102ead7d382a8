/*
 * Completes a hide/show request whose cached flag was set in advance. Success reloads the latest
 * entries for the listener, and failure restores the entry's earlier active flag before passing
 * the error on.
 */
package com.elvovex.lib.mail;

import com.elvovex.lib.b.e.topic.TopicState;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

class StateChangeTask extends ThreadedListener {

	final TopicCache cache;
	final Listener listener;
	final TopicState entry;
	final boolean hidden;
	
	StateChangeTask(TopicCache cache, Listener listener, TopicState entry, boolean hidden) {
		this.cache = cache;
		this.listener = listener;
		this.entry = entry;
		this.hidden = hidden;
	}

	@Override
	public void doProgress(float f) {
		
	}

	@Override
	public void doDone() {
		cache.loadLatest(listener);
	}

	@Override
	public void doError(TaskException e) {
		entry.setActive(hidden);
		listener.onError(e);
	}
	
}
