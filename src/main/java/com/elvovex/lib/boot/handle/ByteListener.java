package com.elvovex.lib.boot.handle;

import com.elvovex.lib.a.task.TaskException;

/** Listeners can be attached to streams to deal with non-blocking scenarios.
 */
public interface ByteListener {

	/** Expects a byte[] input. */
	public void onData(byte[] bytes);

	/** Indicates end of stream. */
	public void onEnd();
	
	/** Indicates an error. */
	public void onError(TaskException exception);
	
}
