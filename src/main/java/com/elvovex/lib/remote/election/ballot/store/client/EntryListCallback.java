/*
 * Decodes the list reply to EntryStoreImpl.putEntryFlagged. On a true success flag it reads a long
 * count and then that many nullable items with the store's item serializer. It wraps each item
 * through wrapLoader and collects them in a KeyedList, then hands the list and the flagged value
 * to store.completeList. On a false flag it reads a TaskException and reports it.
 */
package com.elvovex.lib.remote.election.ballot.store.client;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;

/**
 * The callback handler.
 */
class EntryListCallback implements OrderCallback {	
	
	// the store
	final EntryStoreImpl store;
	
	// the client side callback
	final Callback callback;
	
	// flagged state
	final boolean flagged;

	// the constructor
	EntryListCallback(EntryStoreImpl store, Callback callback, boolean flagged) {
		this.store = store;
		this.callback = callback;
		this.flagged = flagged;
	}
	
	@Override
	public void onWrite(SerialDecoder decoder, int orderId) throws TaskException {
		// return value or error
		if (decoder.readBoolean()) {
			long size = decoder.readLong();
			// The count sets the list's capacity; a count of 0 gives an empty list that still goes
			// to completeList.
			KeyedList list = new KeyedList(size);
			for (long i=0; i<size; i++) {
				// get and convert data types
				Keyed result = (Keyed) store.itemSerializer().readNullable(decoder);
				// The wrapped item replaces the decoded one, so the list holds only what
				// wrapLoader returns.
				result = store.wrapLoader(result);
				list.add(result);
			}
			store.completeList(this.callback, list, flagged);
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
