package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.app.Services;

public abstract class ThreadedAction implements Action {

	/**
	 * doRun always executes on the render thread, directly or via a post.
	 */
	public final void run() {
		// check if render thread
		if (Services.getScreen().isRenderThread()) {
			// call inside render thread
			doRun();
		} else {
			// push to render thread
			Services.getScreen().post(new ThreadedActionTask(this));
		}
	}

	public abstract void doRun();

}
