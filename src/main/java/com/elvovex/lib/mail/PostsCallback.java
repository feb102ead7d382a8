/*
 * Receives a page of posts for one conversation and passes it to the wrapped callback unchanged.
 * Before that, if the cache holds an entry and an anonymous post's home account matches the
 * entry's shownTo account, it starts a background reload. The reload fetches the conversation's
 * topic, plus its states for group audiences, and FinishLoadTask completes it. Failures go to a
 * PostsErrorCallback scheduled through the mail service.
 */
package com.elvovex.lib.mail;

import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.b.e.topic.TopicInfo;
import com.elvovex.lib.b.e.topic.TopicState;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;

class PostsCallback extends ThreadedCallback {
	
	final TopicCache cache;
	final AudienceId key;
	final Callback callback;
	
	PostsCallback(TopicCache cache, AudienceId key, Callback callback) {
		this.cache = cache;
		this.key = key;
		this.callback = callback; // entries callback
	}
	
	@Override
	public void doProgress(float f) {		
	}
	
	public void onPosts(KeyedList list) {
		TopicState entry = cache.findEntry(key);
		
		// check if anonymous
		if (entry != null) {		
			boolean lookup = false;
			// One matching post is enough, so the scan stops at the first hit.
			for (long i=0l; i<list.size(); i++) {
				TopicInfo entryInfo = (TopicInfo) list.get(i);
				if (entryInfo.isAnonymous()) {
					if (entryInfo.getHomeAccount().sameAs(entry.getShownTo())) {
						lookup = true;
						break;
					}
				}
			}
			
			if (lookup) {
				SettableValueHolder result = new SettableValueHolder();
				SettableValueHolder posts = new SettableValueHolder();
				ResourceLoader loader = new ResourceLoader();
				
				// set result, load topics
				cache.getContext().fetchTopic(loader.addResult(result), key);
							
				// Only group audiences need their states; for other audiences FinishLoadTask
				// leaves the posts holder alone.
				if (key.getAudience().isMany()) {
					// load states
					cache.getContext().send(loader.addResult(posts), 0l, Long.MAX_VALUE, key);
				}
				
				// do the finish...
				loader.setProgressListener(new FinishLoadTask(this, result, posts));
			}
		} 

		// pass the posts on
		callback.onSuccess(list);					
	}

	@Override
	public void doSuccess(Object obj) {
		onPosts((KeyedList) obj);					
	}
	
	@Override
	public void doError(TaskException e) {
		cache.getContext().scheduleSync(new PostsErrorCallback(this, e), key, cache.owner);
	}

}
