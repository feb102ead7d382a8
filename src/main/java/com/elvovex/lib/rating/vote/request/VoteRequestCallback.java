/*
 * Decodes the reply to a vote request. A leading true reports success to the listener; otherwise a
 * serialized TaskException follows and is passed to onError, as are transport errors.
 */
package com.elvovex.lib.rating.vote.request;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class VoteRequestCallback implements OrderCallback {

	final VoteRequestImpl owner;
	final Listener listener;

	VoteRequestCallback(VoteRequestImpl owner, Listener listener) {
		this.owner = owner;		
		this.listener = listener;
	}

	@Override
	public void onWrite(SerialDecoder in, int version) throws TaskException {
		if (in.readBoolean()) {
			listener.onDone();				
		} else {
			// Read through readNullable, so the listener may receive null.
			listener.onError((TaskException)TaskException.serializer.readNullable(in));
		}
	}

	@Override
	public void onError(TaskException error) {
		listener.onError(error);
	}

}
