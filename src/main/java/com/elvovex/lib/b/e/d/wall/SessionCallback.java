/*
 * Wraps a fetchWith listener so that, on completion, the session's lastSync is reset to zero
 * before the caller is told; errors pass through without touching the session.
 */
package com.elvovex.lib.b.e.d.wall;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;

class SessionCallback extends ThreadedListener {

	final WallSession session;
	final Listener listener;
	
	SessionCallback(WallSession session, Listener listener) {
		this.session = session;
		this.listener = listener;
	}
	
	@Override
	public void doDone() {
		session.lastSync = 0L;
		listener.onDone();
	}
	
	@Override
	public void doProgress(float p) {
	}
	
	@Override
	public void doError(TaskException e) {
		listener.onError(e);
	}
	
}
