/*
 * Decodes the reply to a boot command for a Listener: a leading true means success and calls
 * onDone, otherwise a nullable serialized TaskException follows and goes to onError. Errors raised
 * outside the reply are passed to onError unchanged.
 */
package com.elvovex.lib.session.boot.remote;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * A specialized order callback for the remote boot callback chain.
 */
class RemoteBootCallback implements OrderCallback {

	final RemoteBootConnection connection;
	final Listener listener;

	RemoteBootCallback(RemoteBootConnection connection, Listener listener) {
		this.connection = connection;
		this.listener = listener;
	}

	@Override
	public void onWrite(SerialDecoder reader, int success) throws TaskException {
		if (reader.readBoolean()) {
			listener.onDone();
		} else {
			TaskException ex = (TaskException) TaskException.serializer.readNullable(reader);					
			listener.onError(ex);
		}
	}

	@Override
	public void onError(TaskException error) {
		listener.onError(error);
	}
	
}
