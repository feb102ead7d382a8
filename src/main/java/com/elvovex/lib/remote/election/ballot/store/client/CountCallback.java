/*
 * Handles the reply to EntryStoreImpl.removeEntry. A true leading flag is followed by a long that
 * goes to the client as a Long. A false flag is followed by a serialized TaskException that goes
 * to onError. Transport errors are forwarded unchanged.
 */
package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * The callback handler.
 */
class CountCallback implements OrderCallback {	
	
	// the store
	final EntryStoreImpl store;
	
	// the client side callback
	final Callback callback;

	// the constructor
	CountCallback(EntryStoreImpl store, Callback callback) {
		this.store = store;
		this.callback = callback;
	}
	
	@Override
	public void onWrite(SerialDecoder decoder, int orderId) throws TaskException {
		// return value or error
		if (decoder.readBoolean()) {
			// The long is boxed to Long, the count type that EntryStore.removeEntry promises.
			Long size = decoder.readLong();
			callback.onSuccess(size);
		}
		else {
			// handle error..
			TaskException error = (TaskException) TaskException.serializer.readNullable(decoder);
			this.callback.onError(error);
		}
	}
	
	@Override
	public void onError(TaskException exception) {
		callback.onError(exception);
	}
}
