/*
 * Decodes the reply to a meta request for a Callback. A leading true is followed by a nullable
 * Response passed to onSuccess; false is followed by a nullable TaskException passed to onError.
 * Errors raised outside the reply also reach onError unchanged.
 */
package com.elvovex.lib.session.boot.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.util.text.web.protocol.Response;

/**
 * A specialized order callback for the remote meta callback chain.
 */
class RemoteMetaCallback implements OrderCallback {

	final RemoteMetaConnection connection;
	final Callback listener;

	RemoteMetaCallback(RemoteMetaConnection connection, Callback listener) {
		this.connection = connection;
		this.listener = listener;
	}

	@Override
	public void onWrite(SerialDecoder reader, int success) throws TaskException {
		if (reader.readBoolean()) {
			// Read only after the flag, since the flag decides which serialized type follows.
			Response resp = (Response) Response.SERIALIZER.readNullable(reader);					
			listener.onSuccess(resp);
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
