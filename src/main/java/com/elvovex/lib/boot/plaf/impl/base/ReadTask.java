/*
 * Drives an asynchronous read as a scheduled timed task. The first call opens the source's stream,
 * and each call passes one chunk to the listener through readChunk.
 */
package com.elvovex.lib.boot.plaf.impl.base;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.handle.ByteListener;
import com.elvovex.lib.boot.schedule.Timed;

class ReadTask implements Timed {

	final AbstractBufferedInput source;
	final ByteListener callback;
	private boolean started;	
	
	ReadTask(AbstractBufferedInput source, ByteListener callback) {
		this.source = source;
		this.callback = callback;
		this.started = false;
	}
	
	@Override
	public long remaining(long ms) {
    	// first, we open the stream
    	try {
    		if (!started) {
    			started = true;
    			source.stream = source.openStream();
    		}
    		// read next chunk
    		int result = source.readChunk(callback);
    		// readChunk yields 0 after delivering data and -1 after the end or an error, so -1
    		// marks the task finished.
    		return result;  // -1 when done
    	} catch (TaskException ex) {
    		// A failure to open is reported to the listener and also ends the task.
    		callback.onError(ex);
    		return -1;  // done
    	}
	}
	
}
