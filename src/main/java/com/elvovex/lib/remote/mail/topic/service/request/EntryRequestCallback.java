/*
 * Decodes the reply to an EntryRequest query. A leading boolean selects between a counted list of
 * items and a serialized TaskException. A success ends in the owner's completeList, and a failure
 * ends in the caller's onError.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class EntryRequestCallback implements OrderCallback {

	final EntryRequest owner;
	final Callback callback;
	final boolean accounting;
	
	EntryRequestCallback(EntryRequest owner, Callback callback, boolean accounting) {
		this.owner = owner;
		this.callback = callback;
		this.accounting = accounting;
	}
	
	@Override
	public void onWrite(SerialDecoder decoder, int resultLevel) throws TaskException {
		// reading data from the service...
		if (decoder.readBoolean()) {
			// restoring the objects in the result
			long length = decoder.readLong();
			// For example, a length of 3 reads three items in a row with the owner's item
			// serializer, wrapping each through wrapLoader. A length of 0 skips the loop and still
			// calls completeList with an empty list.
			KeyedList results = new KeyedList(length);
			for (long i = 0; i < length; i++) {
				// The items are read in place from the stream, so each must be fully consumed
				// before the next; a decoded null is passed to wrapLoader unchanged.
				results.add(owner.wrapLoader((Keyed)owner.itemSerializer().readNullable(decoder)));
			}
			owner.completeList(callback, results, accounting);
		} else {
			// on error callback...
			TaskException error = (TaskException)TaskException.serializer.readNullable(decoder);
			callback.onError(error);
		}
	}

	/**
	 * Forwards an error delivered by the order channel to the caller without change.
	 */
	@Override
	public void onError(TaskException error) {
		// on error callback
		callback.onError(error);
	}
	
}
