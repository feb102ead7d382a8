/*
 * Decodes the reply to the whole-listing cargo request that CargoRequester.requestPackAll writes.
 * A leading boolean chooses between a nullable Range passed to the caller's onSuccess and a
 * nullable TaskException passed to onError.
 */
package com.elvovex.lib.file.listing;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.Range;

class CargoReadCallback implements OrderCallback {
	
	final CargoRequester requester;
	final Callback callback;
	
	CargoReadCallback(CargoRequester requester, Callback callback) {
		this.requester = requester;
		this.callback = callback;
	}

	@Override
	public void onWrite(SerialDecoder decoder, int session) throws TaskException {
		// The reads must follow the server's reply layout: the flag first, then exactly one
		// serialized object.
		if (decoder.readBoolean()) {
			// non-null means OK
			callback.onSuccess(Range.serializer.readNullable(decoder));			
		} else {
			// null means error
			callback.onError((TaskException)TaskException.serializer.readNullable(decoder));			
		}
	}

	/**
	 * Failures that happen before any reply is decoded arrive here rather than through onWrite.
	 */
	@Override
	public void onError(TaskException error) {
		// onException executing
		callback.onError(error);
	}

}
