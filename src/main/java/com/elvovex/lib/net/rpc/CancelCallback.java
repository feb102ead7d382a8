package com.elvovex.lib.net.rpc;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Callback executed when we receive the result. It calls the onDone() method of listener.
 */
class CancelCallback implements OrderCallback {

	final RemoteClient client;
	final Listener listener;

	CancelCallback(RemoteClient client, Listener listener) {
		this.client = client;
		this.listener = listener;
	}
	
	@Override
	public void onWrite(SerialDecoder server, int value) throws TaskException {
		// The reply has the same shape as register: a flag, then an exception only on failure.
		if (server.readBoolean()) {
			listener.onDone();
		} else {
			listener.onError((TaskException) TaskException.serializer.readNullable(server));
		}
	}

	/**
	 * Local failures are handed on unchanged to the listener.
	 */
	@Override
	public void onError(TaskException e) {
		// failed processing server calls/response...
		listener.onError(e);
	}

}
