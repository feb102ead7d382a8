/*
 * Drives an AsyncByteReader from its source's callbacks. Data arrays are queued and counted, and
 * end or error marks the reader closed. Each callback then hands the reader to the handler so it
 * can read the current state.
 */
package com.elvovex.lib.codec.stream;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.handle.ByteListener;

class ChunkListener implements ByteListener {

	ChunkListener(AsyncByteReader reader, Callback handler) {
		this.reader = reader;
		this.handler = handler;
	}
	
	@Override
	public void onData(byte[] data) {
		reader.chunks.addLast(data);
		reader.available += data.length;
		
		// accept input-processing
		handler.accept(reader);
	}
	
	@Override
	public void onError(TaskException error) {
		reader.available = Integer.MAX_VALUE;
		reader.closed = true;
		reader.error = error;
		
		// accept input (and rethrow by the stream, then accept agnain)
		handler.accept(reader);
	}

	@Override
	public void onEnd() {
		reader.closed = true;
		
		// accept input-processing
		handler.accept(reader);
	}

	final AsyncByteReader reader;
	final Callback handler;

}
