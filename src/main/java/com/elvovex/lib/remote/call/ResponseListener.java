/*
 * Reads the reply to a remote call: a leading true means success and calls onDone, otherwise a
 * serialized TaskException follows and goes to onError, as do errors reported by the request
 * itself.
 */
package com.elvovex.lib.remote.call;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class ResponseListener implements OrderCallback {

	final RemoteCallImpl owner;
	final Listener callback;
	
	ResponseListener(RemoteCallImpl owner, Listener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onWrite(SerialDecoder channel, int total) throws TaskException {
		if (channel.readBoolean()) {
			callback.onDone();
		} else {
			// The decoded exception may be null if the reply carried none.
			TaskException x = (TaskException)TaskException.serializer.readNullable(channel);
			callback.onError(x);
		}
	}

	@Override
	public void onError(TaskException x) {
		callback.onError(x);
	}

}
