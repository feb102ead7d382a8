/*
 * Decodes the reply to CargoRequester.requestPackRange. After a true flag the payload is read as a
 * byte array and passed to onSuccess; after a false flag a nullable TaskException goes to onError.
 * Write failures are forwarded unchanged.
 */
package com.elvovex.lib.file.listing;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;

class CargoValueCallback implements OrderCallback {
	
	final CargoRequester requester;
	final Callback callback;
	
	CargoValueCallback(CargoRequester requester, Callback callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onWrite(SerialDecoder decoder, int session) throws TaskException {
		if (decoder.readBoolean()) {
			// non-null means OK
			callback.onSuccess(decoder.readBytes());
		} else {
			// null means error
			callback.onError((TaskException)TaskException.serializer.readNullable(decoder));
		}
	}

	@Override
	public void onError(TaskException error) {
		// onException executing
		callback.onError(error);
	}

}
