/*
 * Handles the reply to a compressed object request in the same way as ActionCallback. A leading
 * true calls the listener's onDone, while false is followed by a nullable TaskException that is
 * read and reported. Transport failures reach onError directly.
 */
package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class StatusCallback implements OrderCallback {

	final GameServiceClient owner;
	final Listener callback;
	

	StatusCallback(GameServiceClient owner, Listener callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onWrite(final SerialDecoder decoder, int transferedBytes) throws TaskException {
		if (decoder.readBoolean()) {
			callback.onDone();
		} else {
			callback.onError((TaskException)TaskException.serializer.readNullable(decoder));
		}
	}
	
	@Override
	public void onError(TaskException error) {
		callback.onError(error);
	}

}
