package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;

/**
 * Callback for render-thread service requests. NOTE: Normally implementation
 * should extend {@link ThreadedCallback} for convenience, but threading
 * additional protection can be implemented natively.
 * 
 */
public interface Callback<T> {

	/**
	 * No operation callback.
	 */
	public static final Callback NOOP = new DefaultCallback();
	
	/**
	 * Called to indicate the request progress.
	 * 
	 * @param progress value between 0 and 1 (1 == 100%)
	 */
	public void onProgress(final float progress);	
	
	/**
	 * Called on error.
	 * 
	 * @param exception is the error that occurred.
	 */
	public void onError(final TaskException exception);
	
	/**
	 * Called on success.
	 */
	public void onSuccess(final T value);
	
}
