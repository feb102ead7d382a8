package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;

/**
 * Service progress calls guaranteed to run in the render-thread.
 */
public abstract class ThreadedCallback implements Callback {
	
	/**
	 * Runs doProgress directly on the render thread, otherwise posts it there; implementations of
	 * doProgress therefore always run on the render thread.
	 */
	final public void onProgress(final float progress) {
		// check if render thread
		if (Services.getScreen().isRenderThread()) {
			// call inside render thread
			doProgress(progress);
		} else {
			// push to render thread
			Services.getScreen().post(new ProgressTask(this, progress));
		}
	}
	
	final public void onSuccess(final Object value) {
		// check if render thread
		if (Services.getScreen().isRenderThread()) {
			// call inside render thread
			doSuccess(value);
		} else {
			// push to render thread
			Services.getScreen().post(new ValueTask(this, value));
		}
	}
	
	/**
	 * Same dispatch as onProgress, so doError always runs on the render thread.
	 */
	final public void onError(final TaskException exception) {
		// check if render thread
		if (Services.getScreen().isRenderThread()) {
			// call inside render thread
			doError(exception);
		} else {
			// push to render thread
			Services.getScreen().post(new ErrorTask(this, exception));
		}
	}
	
	public abstract void doProgress(float progress);
	
	public abstract void doError(TaskException exception);

	public abstract void doSuccess(Object value);	
	
}
