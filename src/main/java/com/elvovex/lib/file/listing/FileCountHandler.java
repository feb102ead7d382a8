/*
 * Decodes a count reply: a leading success flag, then either a long count passed to the callback
 * as a Long, or a serialized TaskException passed to the callback's error path.
 */
package com.elvovex.lib.file.listing;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Handles the count results from the server.
 * 
 */
class FileCountHandler implements OrderCallback {

	final SheetRequester service;
	final Callback responder;
	
	FileCountHandler(SheetRequester service,  Callback responder) {
		this.service = service;
		this.responder = responder;
	}
	
	@Override
	public void onWrite(SerialDecoder in, int streamVersion) throws TaskException {
		boolean success = in.readBoolean();
		if (success) {
			long count = in.readLong(); 
			responder.onSuccess(Long.valueOf(count));			
		} else {
			// The exception is read with readNullable, so the error callback may receive null if
			// the stream encodes none.
			TaskException taskException = (TaskException) TaskException.serializer.readNullable(in);
			responder.onError(taskException);
		}		
	}

	@Override
	public void onError(TaskException error) {
		responder.onError(error);
	}

}
