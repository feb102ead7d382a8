/*
 * Scans the first page of loaded posts for audiences the cache has no entry for and, if there are
 * any, starts a second round of requests before applying anything. Non-user audiences without an
 * entry are queued for a topic fetch, and group audiences without one are queued for a state
 * query; with nothing queued, the posts apply at once. Otherwise both requests share one
 * ResourceLoader, whose progress listener LoadStatesTask applies the combined result. A failure
 * ends the load for every pending listener.
 */
package com.elvovex.lib.mail;

import com.elvovex.lib.b.e.topic.Audience;
import com.elvovex.lib.b.e.topic.Discussion;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;

import java.util.List;

class LoadTopicsTask extends ThreadedListener {

	final TopicCache cache;
	final SettableValueHolder before;
	final SettableValueHolder after;
	
	LoadTopicsTask(TopicCache cache, SettableValueHolder before, SettableValueHolder after) {
		this.cache = cache;
		this.before = before;
		this.after = after;
	}
	
	@Override
	public void doProgress(float f) {
		
	}

	@Override
	public void doDone() {
		// check if there are any new entries that we have to load status + topic for
		KeyList loadList = null;
		KeyList countList = null;
		for(int i=0; i<((KeyedList) before.value).size(); i++) {
			Discussion post = (Discussion) ((KeyedList) before.value).get(i);
	
			// check if we have to query the audience's state
			if (post.getForum().getAudience() != Audience.USER) {
				if (cache.findEntry(post.getForum()) == null) {
					if (loadList == null) {
						loadList = new KeyList(8l);
					}
					loadList.add(post.getForum());
				}
			}
			// An audience that is not of USER type and also reports isMany lands in both lists.
			if (post.getForum().getAudience().isMany()) {
				if (cache.findEntry(post.getForum()) == null) {
					if (countList == null) {
						countList = new KeyList(8l);
					}
					countList.add(post.getForum());
				}
			}
		}
		
		if ((loadList == null) && (countList == null)) {
			// finish the loading
			cache.applyLoaded(null, (KeyedList) before.value, (KeyedList) after.value);
		} else {
			SettableValueHolder loadTopicList = new SettableValueHolder();
			SettableValueHolder countTopicList = new SettableValueHolder();
			ResourceLoader loader = new ResourceLoader();
			
			// get the topics of all unknown audiences
			if (loadList != null) {
				cache.getContext().fetchTopics(loader.addResult(loadTopicList), loadList);
			}
			
			// get all counts for chat/support/etc...
			if (countList != null) {
				cache.getContext().send(loader.addResult(countTopicList), 0l, Long.MAX_VALUE, countList);
			}
			
			// The listener is set after the requests are added, so it covers either one or both. A
			// holder whose request was never sent keeps no value, which LoadStatesTask checks for
			// states and applyLoaded checks for topics.
			loader.setProgressListener(new LoadStatesTask(this, countTopicList, loadTopicList));
		}
	}
	
	@Override
	public void doError(TaskException e) {
		List list;
		synchronized(cache.lock) {
			list = cache.pending;
			cache.pending = null;
			cache.lastLoad = Clock.now();
			cache.failed = true;
		}
		
		if (list != null) {
			for(int i=0; i<list.size(); i++) {
				((Listener) list.get(i)).onError(e);
			}
		}
	}
}
