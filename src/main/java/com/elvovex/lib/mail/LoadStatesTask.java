/*
 * Second stage of a cache reload, run after LoadTopicsTask has fetched topics and states for
 * audiences the cache did not know. On completion the fetched states are appended to the
 * first-stage posts, and everything goes to applyLoaded. On failure the load is marked failed and
 * timed, and each pending listener gets the error.
 */
package com.elvovex.lib.mail;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;

import java.util.List;

class LoadStatesTask extends ThreadedListener {

	final LoadTopicsTask parent;
	/**
	 * Holds the count/state results; these are added to the post list.
	 */
	final SettableValueHolder states;
	final SettableValueHolder topics;
	
	LoadStatesTask(LoadTopicsTask parent, SettableValueHolder states, SettableValueHolder topics) {
		this.parent = parent;
		this.states = states;
		this.topics = topics;
	}
	
	@Override
	public void doProgress(float f) {
	}

	@Override
	public void doDone() {
		// check if we have loaded countList?
		if (states.value != null) {
			for(int i=0; i<((KeyedList) states.value).size(); i++) {
				((KeyedList) parent.before.value).add(((KeyedList) states.value).get(i));
			}
		}
		parent.cache.applyLoaded((KeyedList) topics.value, (KeyedList) parent.before.value, (KeyedList) parent.after.value);
	}
	
	@Override
	public void doError(TaskException e) {
		List list;
		// The pending list is taken and cleared inside the lock so the next loadLatest can start a
		// fresh load, while the listeners are called outside it.
		synchronized(parent.cache.lock) {
			list = parent.cache.pending;
			parent.cache.pending = null;
			parent.cache.lastLoad = Clock.now();
			parent.cache.failed = true;
		}
		
		if (list != null) {
			for(int i=0; i<list.size(); i++) {
				((Listener) list.get(i)).onError(e);
			}
		}
	}
}
