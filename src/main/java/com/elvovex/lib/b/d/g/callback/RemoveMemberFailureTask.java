/*
 * Listener for the reload that RemoveMemberTask requests after a failed removal; whether that
 * reload succeeds or fails, the caller's callback receives the original removal error.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class RemoveMemberFailureTask extends ThreadedListener {
	
	final RemoveMemberTask task;
	final TaskException error;
	
	RemoveMemberFailureTask(RemoveMemberTask task, TaskException error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void doProgress(float progress) {
		// ignore
	}
	
	@Override
	public void doDone() {
		// done
		task.callback.onError(error);
	}
	
	/**
	 * The reload error is only logged; the caller still gets the removal error.
	 */
	@Override
	public void doError(TaskException error) {
		// unexpected
		Log2.error("Error obtaining latest data.", error);
		doDone();
	}
}
