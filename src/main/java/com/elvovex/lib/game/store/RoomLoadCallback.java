/*
 * Completes a PlayRoomHandle reload started by addCallback. On success or failure it takes the
 * handle's pending listener list under the lock, clears it, stamps loadedTime and sets stale. It
 * then notifies each listener outside the lock, so listeners can queue a new reload.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;

import java.util.List;

class RoomLoadCallback extends ThreadedCallback {
	
	final PlayRoomHandle handle;
	
	RoomLoadCallback(PlayRoomHandle handle) {
		this.handle = handle;
	}

	@Override
	public void doSuccess(Object result) {
		onRoomLoaded((Topic) result);
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doError(TaskException exception) {
		List pending;
		synchronized (handle.lock) {
			pending = handle.pendingCallbacks;
			// Once this is cleared, any listener added later starts a new request instead of
			// joining this finished one. Setting stale to true makes refresh wait an extra minute
			// before retrying.
			handle.pendingCallbacks = null;  // allow retry
			handle.loadedTime = Clock.now();  // loaded just now
			handle.stale = true;  // latest is an error
		}
		// notify pending
		if (pending != null) {
			for (int i = 0; i < pending.size(); i++) {
				((Listener) pending.get(i)).onError(exception);
			}
		}
	}

	public void onRoomLoaded(Topic message) {
		// A null result keeps the previous roomInfo and marks the handle loaded. A non-null result
		// replaces roomInfo and leaves loaded as it was.
		if (message != null) {
			handle.roomInfo = message;
		} else {
			handle.loaded = true;
		}
		
		// make sure our ticket exists and we're updated!
		handle.getRoom().sendTicket(Callback.NOOP, handle.roomInfo.getCategory(), handle.getIdentity());
		
		List pending;
		// The ticket write above is only sent, not awaited, before the pending listeners are
		// released.
		synchronized (handle.lock) {
			pending = handle.pendingCallbacks;
			handle.pendingCallbacks = null;  // allow reload
			handle.loadedTime = Clock.now();  // loaded just now
			handle.stale = false;  // latest is no error
		}
		// notify pending
		if (pending != null) {
			for (int i = 0; i < pending.size(); i++) {
				((Listener) pending.get(i)).onDone();
			}
		}
	}

}
