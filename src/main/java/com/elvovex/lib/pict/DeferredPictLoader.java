/*
 * Relays a DeferredPict load back to its parent: progress goes to notifyProgress, a Film result
 * goes to attachDelegate and then notifyLoaded, and failures go to notifyError.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

/**
 * An internal utility class.
 */
class DeferredPictLoader extends ThreadedCallback {

	final DeferredPict parent;
	
	DeferredPictLoader(DeferredPict parent) {
		this.parent = parent;
	}
	
	@Override
	public void doSuccess(Object object) {
		install((Film) object);
	}

	@Override
	public void doProgress(float progress) {
		parent.notifyProgress(progress);
	}

	public void install(Film pict) {
		try {
			parent.attachDelegate(pict);
			parent.notifyLoaded();
		} catch (Exception e) {
			doError(TaskException.wrap(e));
		}
	}

	@Override
	public void doError(TaskException error) {
		parent.notifyError(error);
	}
}
