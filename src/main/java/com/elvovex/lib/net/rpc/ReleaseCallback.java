package com.elvovex.lib.net.rpc;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Callback executed when we receive the result. It calls the onDone() method of listener.
 */
class ReleaseCallback implements OrderCallback {

	final RemoteClient client;
	final Listener listener;

	ReleaseCallback(RemoteClient client, Listener listener) {
		this.client = client;
		this.listener = listener;
	}
	
	@Override
	public void onWrite(SerialDecoder server, int value) throws TaskException {
		// The success flag comes first. On success nothing more is read. On failure a nullable
		// exception follows.
		if (server.readBoolean()) {
			listener.onDone();
		} else {
			listener.onError((TaskException) TaskException.serializer.readNullable(server));
		}
	}

	/**
	 * Local processing failures are passed on unchanged to the listener.
	 */
	@Override
	public void onError(TaskException e) {
		// failed processing server calls/response...
		listener.onError(e);
	}

}
