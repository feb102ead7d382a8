/*
 * Turns the reply to an uncompressed object request into a Listener outcome. A leading true calls
 * onDone with no payload, while false is followed by a nullable TaskException that is read and
 * reported through onError. Transport errors go straight to the listener.
 */
package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class ActionCallback implements OrderCallback {

	final GameServiceClient owner;
	final Listener callback;
	

	ActionCallback(GameServiceClient owner, Listener callback) {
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
