/*
 * Handles the reply to the shown call that NoteCursor.addListener sends before its first fetch,
 * then goes straight on to fetching notes.
 */
package com.elvovex.lib.note.cache;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.session.data.PageGroup;

import java.util.List;

class NoteCursorLoadListener extends ThreadedCallback {

	final NoteCursor owner;
	
	NoteCursorLoadListener(NoteCursor owner) {
		this.owner = owner;
	}

	@Override
	public void doSuccess(Object result) {
		PageGroup responseGroup = (PageGroup)result;
		onNoteLoaded(responseGroup);
	}

	@Override
	public void doProgress(float progress) {
		// ignore (nothing to do)
	}
	
	public void onNoteLoaded(PageGroup responseGroup) {
		// Pending listeners stay in place here and are released only when the follow-up fetch
		// finishes in NoteCursorFetchListener. A null group leaves both keys null, so that fetch
		// starts with no after key.
		owner.loaded = true;
		owner.nextNote = (responseGroup != null) ? responseGroup.getKey8() : null;
		owner.currentNote = (responseGroup != null) ? responseGroup.getKey8() : null;
		
		owner.fetchFrom(owner.nextNote);
	}
	
	@Override
	public void doError(TaskException e) {
		// loaded stays false on failure, so the next addListener repeats the shown call instead of
		// fetching.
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
