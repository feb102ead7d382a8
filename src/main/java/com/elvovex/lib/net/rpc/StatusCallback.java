/*
 * Decodes the reply to a status request: a leading boolean chooses between a token passed to
 * onSuccess and a serialized TaskException passed to onError.
 */
package com.elvovex.lib.net.rpc;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.award.Token;

/**
 * Callback executed when we receive the result. It calls the onSuccess() method of callback.
 */
class StatusCallback implements OrderCallback {

	final RemoteClient client;
	final Callback callback;

	StatusCallback(RemoteClient client, Callback callback) {
		this.client = client;
		this.callback = callback;
	}
	
	@Override
	public void onWrite(SerialDecoder server, int value) throws TaskException {
		if (server.readBoolean()) {
			callback.onSuccess(Token.serializer.readNullable(server));			
		} else {
			callback.onError((TaskException) TaskException.serializer.readNullable(server));
		}
	}

	@Override
	public void onError(TaskException e) {
		// failed processing server calls/response...
		callback.onError(e);
	}

}
