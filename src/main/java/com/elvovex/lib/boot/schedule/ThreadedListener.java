package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;

/**
 * Service progress calls guaranteed to run in the render-thread.
 */
public abstract class ThreadedListener implements Listener {
	
	/**
	 * Runs doProgress directly on the render thread, otherwise posts it there.
	 */
	final public void onProgress(final float progress) {
		// check if render thread
		if (Services.getScreen().isRenderThread()) {
			// call inside render thread
			doProgress(progress);
		} else {
			// push to render thread
			Services.getScreen().post(new ThreadedProgressTask(this, progress));
		}
	}
	
	/**
	 * doDone always ends up on the render thread.
	 */
	final public void onDone() {
		// check if render thread
		if (Services.getScreen().isRenderThread()) {
			// call inside render thread
			doDone();
		} else {
			// push to render thread
			Services.getScreen().post(new ThreadedDoneTask(this));
		}
	}
	
	/**
	 * doError always ends up on the render thread.
	 */
	final public void onError(final TaskException exception) {
		// check if render thread
		if (Services.getScreen().isRenderThread()) {
			// call inside render thread
			doError(exception);
		} else {
			// push to render thread
			Services.getScreen().post(new ThreadedErrorTask(this, exception));
		}
	}

	public abstract void doDone();
	
	public abstract void doError(TaskException exception);
	
	public abstract void doProgress(float progress);
	
}
