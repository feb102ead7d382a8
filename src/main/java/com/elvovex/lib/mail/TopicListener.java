/*
 * Waits for the cache reload started by TopicCallback, then hands the account id from the original
 * request to its caller, or passes on the reload's error instead.
 */
package com.elvovex.lib.mail;

import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;

class TopicListener implements Listener {

	final TopicCallback parent;
	final AccountId topics;
	
	TopicListener(TopicCallback parent, AccountId topics) {
		this.parent = parent;
		this.topics = topics;
	}

	@Override
	public void onProgress(float f) {
		
	}

	@Override
	public void onDone() {
		parent.callback.onSuccess(topics);
	}
	
	@Override
	public void onError(TaskException e) {
		parent.callback.onError(e);
	}
	
}
