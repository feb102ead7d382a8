/*
 * Takes one chunk of notes requested by NoteCursor.fetchFrom, adds it to the cursor's list and
 * releases every listener waiting on that fetch. Success and failure both clear pendingListeners
 * under the cursor's lock and stamp lastRefresh; they differ only in the stale flag, which
 * refreshIfStale reads to wait longer after a failure.
 */
package com.elvovex.lib.note.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.session.data.PageInfo;

import java.util.List;

class NoteCursorFetchListener extends ThreadedCallback {

	final NoteCursor owner;
	
	NoteCursorFetchListener(NoteCursor owner) {
		this.owner = owner;
	}

	@Override
	public void doSuccess(Object result) {
		KeyedList responseList = (KeyedList)result;
		onNotesLoaded(responseList);
	}

	@Override
	public void doProgress(float progress) {
		// ignore (nothing to do)
	}

	public void onNotesLoaded(KeyedList resultList) {
		for (int i = 0; i < resultList.size(); i++) {
			// Adds the chunk back to front: a reply [a, b, c] is added as c, b, a, since i = 0
			// reads index 2.
			owner.notes.add(resultList.get(resultList.size()-i-1));
		}
		if (owner.notes.size() > 0) {
			owner.nextNote = ((PageInfo)owner.notes.get(owner.notes.size()-1)).getKeyRef();
		}
		
		if (owner.notes.size() > 0) {
			Components components = SettingsHolder.getCurrent();
	
			if (components != null) {
				components.getDialogs().getBusy().hide(Listener.NOOP, true);
			}
		}
		
		List streams;
		synchronized (owner.lock) {
			streams = owner.pendingListeners;
			owner.pendingListeners = null; // done loading
			
			owner.lastRefresh = Clock.now();
			owner.stale = false;
		}
		// Listeners run after the lock is released, so one of them may call addListener again and
		// start a new fetch, since pendingListeners is already null.
		if (streams != null) {
			for (int i = 0; i < streams.size(); i++) {
				((Listener)streams.get(i)).onDone();
			}
		}
	}
	
	@Override
	public void doError(TaskException e) {
		List streams;
		synchronized (owner.lock) {
			streams = owner.pendingListeners;
			owner.pendingListeners = null; // done loading
			
			owner.lastRefresh = Clock.now();
			owner.stale = true;
		}
		if (streams != null) {
			for (int i = 0; i < streams.size(); i++) {
				((Listener)streams.get(i)).onError(e);
			}
		}
	}
	
}
