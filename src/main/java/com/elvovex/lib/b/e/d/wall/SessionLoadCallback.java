/*
 * Ends a refresh cycle started by WallSession.addCallback. It takes and clears the pending
 * listener list under the session lock, stamps lastUpdate and records success or failure for
 * refreshIfStale, then notifies each listener outside the lock.
 */
package com.elvovex.lib.b.e.d.wall;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.a.task.TaskException;

import java.util.List;

class SessionLoadCallback extends ThreadedCallback {

	final WallSession session;
	
	SessionLoadCallback(WallSession session) {
		this.session = session;
	}
	
	@Override
	public void doSuccess(Object result) {
		finishLoad((Long)result);
	}
	
	public void finishLoad(Long result) {
		// With no logged-in identity, loadCount reports 0, so lastSync becomes 0.
		session.lastSync = result;
		
		// notify listeners:
		List list;
		synchronized(session.lock) {
			list = session.pendingCallbacks;
			session.pendingCallbacks = null;
			session.lastUpdate = Clock.now();
			session.failed = false;
		}
		// The list is already detached, so a listener that calls addCallback here starts a new
		// request instead of joining this finished list.
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				Listener listener = (Listener)list.get(i);
				listener.onDone();
			}
		}
	}
	
	@Override
	public void doProgress(float p) {
	}
	
	@Override
	public void doError(TaskException e) {
		// notify listeners:
		List list;
		synchronized(session.lock) {
			list = session.pendingCallbacks;
			session.pendingCallbacks = null;
			session.lastUpdate = Clock.now();
			session.failed = true;
		}
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				Listener listener = (Listener)list.get(i);
				listener.onError(e);
			}
		}
	}
	
}
