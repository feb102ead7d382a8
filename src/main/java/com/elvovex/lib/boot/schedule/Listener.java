package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.a.task.TaskException;

/**
 * Listener for service callback. NOTE: Normally it is recommended to implement
 * {@link ThreadedListener} for convenience, but additional threading protection can
 * be implemented natively.
 */
public interface Listener {

	/**
	 * No operation listener.
	 */
	public static final Listener NOOP = new DefaultListener();
	
	/**
	 * Called to indicate the service progress.
	 * 
	 * @param progress between 0..1 (1 == 100 % done).
	 */
	public void onProgress(final float progress);
	
	/**
	 * Called when the service is done.
	 */
	public void onDone();
	
	/**
	 * Called if we encountered an error.
	 */
	public void onError(final TaskException exception);
	
}
