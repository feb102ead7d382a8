/*
 * Turns the server's reply to an unsubscribe request into a Listener call: a true flag means
 * onDone, otherwise an encoded TaskException is read and passed to onError.
 */
package com.elvovex.lib.net.subscribe;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Message unsubscribe callback. */
class UnsubscribeCallback implements OrderCallback {
	
	final MessengerImpl parent;
	final Listener listener;
	
	UnsubscribeCallback(MessengerImpl parent, Listener listener) {
        this.parent = parent;
        this.listener = listener;
	}
	
	@Override
	public void onWrite(SerialDecoder input, int version)
	throws TaskException {
		// process result from server
		if (input.readBoolean()) {
			//successfully unsubscribed from message stream
			listener.onDone();
		} else {
			// Read only after a false flag; on success nothing more is read.
			TaskException networkError = (TaskException) TaskException.serializer.readNullable(input);
			listener.onError(networkError);
		}
	}

	/**
	 * Failures before any reply is decoded go straight to the Listener.
	 */
	@Override
	public void onError(TaskException error) {
		// just error
		listener.onError(error);
	}
	
}
