/*
 * Handles the reply to a topic send or delete. The returned account id is held while the cache
 * reloads its latest entries, and only then does the caller get it, through TopicListener; errors
 * go straight to the caller.
 */
package com.elvovex.lib.mail;

import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;

class TopicCallback extends ThreadedCallback {

	final TopicCache cache;
	final Callback callback;
	
	TopicCallback(TopicCache cache, Callback callback) {
		this.cache = cache;
		this.callback = callback;
	}

	@Override
	public void doSuccess(Object obj) {
		onAccount((AccountId) obj);
	}
	
	@Override
	public void doProgress(float f) {		
	}
	
	public void onAccount(AccountId topics) {
		cache.loadLatest(new TopicListener(this, topics));
	}

	@Override
	public void doError(TaskException e) {
		callback.onError(e);
	}
}
