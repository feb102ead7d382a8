/*
 * Second load stage: when the queued store loads finish, it hands the parent's merged account list
 * and both results to populateBundles, or reports the error.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.suid.KeyedList;

class FinishStep extends ThreadedListener {
	
	final DataLoadStep parent;
	/**
	 * before receives the pending result and after the approved one, in the order DataLoadStep
	 * passes them.
	 */
	final SettableValueHolder before;
	final SettableValueHolder after;

	FinishStep(DataLoadStep parent, SettableValueHolder before, SettableValueHolder after) {
		this.parent = parent;
		this.before = before;
		this.after = after;
	}
	
	@Override
	public void doProgress(float percent) {
		// ignore
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public void doDone() {
		// populate view
		parent.owner.populateBundles((KeyedList)parent.after.value, (KeyedList)before.value, (KeyedList)after.value);
	}
	
	@Override
	public void doError(TaskException error) {
		parent.owner.showLoadError(error);
	}

}
