/*
 * Decodes the reply to ShownStoreImpl.putMemberFlagged. A true success flag is followed by one
 * nullable item, read with the store's item serializer, passed through wrapLoader and delivered
 * with the flagged value through store.completeItem. A false flag is followed by a TaskException,
 * which goes to the client's onError, as do transport errors.
 */
package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * The callback handler.
 */
class ShownCallback implements OrderCallback {	
	
	// the store
	final ShownStoreImpl store;
	
	// the client side callback
	final Callback callback;
	
	// flagged state
	final boolean flagged;

	// the constructor
	ShownCallback(ShownStoreImpl store, Callback callback, boolean flagged) {
		this.store = store;
		this.callback = callback;
		this.flagged = flagged;
	}
	
	@Override
	public void onWrite(SerialDecoder decoder, int orderId) throws TaskException {
		// return value or error
		if (decoder.readBoolean()) {
			Keyed result = (Keyed) store.itemSerializer().readNullable(decoder);
			// wrapLoader runs before completeItem, so the client gets the wrapped item and never
			// the raw decoded one.
			store.completeItem(this.callback, store.wrapLoader(result), flagged);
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
