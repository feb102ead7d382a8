/*
 * Turns a resolved conversation id into a cursor for the caller. On success the cache gets a state
 * for the id if it lacks one, and then the wrapped callback receives a new cursor; errors pass
 * straight through.
 */
package com.elvovex.lib.mail;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.b.e.topic.Discussion;
import com.elvovex.lib.b.e.topic.TopicState;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;

class EntryCallback extends ThreadedCallback {

	final TopicCache cache;
	final Callback callback;
	final Member user;
	
	EntryCallback(TopicCache cache, Member user, Callback callback) {
		this.cache = cache;
		this.user = user;
		this.callback = callback;
	}
	
	@Override
	public void doProgress(float f) {		
	}
	
	/**
	 * Adding the entry before creating the cursor lets the cursor find a cached state for a
	 * conversation that has not been loaded yet.
	 */
	public void onEntry(AudienceId id) {
		// no cache entry yet?
		if (cache.findEntry(id) == null) {
			// put a new entry
			cache.entries.put(id, TopicState.fromState(Discussion.createUserTalk(id, cache.owner, user, null, true)));
		}
		
		// make a new cursor for it
		callback.onSuccess(cache.createCursor(id));	
	}

	@Override
	public void doSuccess(Object obj) {
		onEntry((AudienceId) obj);					
	}
	
	@Override
	public void doError(TaskException e) {
		callback.onError(e);
	}
}
