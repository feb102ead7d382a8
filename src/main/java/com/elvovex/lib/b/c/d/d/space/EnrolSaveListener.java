/*
 * Decodes the server's reply to a write request sent by EnrolWriteStoreImpl.writeInternal and
 * routes it to the caller's callback. The reply opens with a boolean. When it is true, a long
 * count follows, then that many items decoded with the store's item serializer; each is wrapped by
 * the store, and the whole list goes to completeList with the request's flag. When it is false, a
 * nullable error follows and goes to onError.
 */
package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;

class EnrolSaveListener implements OrderCallback {

	final EnrolWriteStoreImpl store;
	final Callback callback;
	/**
	 * Same value that writeInternal wrote into the request, so completeList uses the flag the
	 * server was sent.
	 */
	final boolean flag;

	EnrolSaveListener(EnrolWriteStoreImpl store, Callback callback, boolean flag) {
		this.store = store;
		this.callback = callback;
		this.flag = flag;
	}

	@Override
	public void onWrite(SerialDecoder reader, int instance) throws TaskException {
		boolean hasData = reader.readBoolean();
		if (hasData) {
			final long size = reader.readLong();

			final KeyedList<Statistics> result = new KeyedList<Statistics>(size);

			for (long i = 0; i < size; i++) {
				Keyed item = (Keyed) store.itemSerializer().readNullable(reader);
				result.add(store.wrapLoader(item));
			}

			store.completeList(callback, result, flag);
		} else {
			TaskException error = (TaskException) TaskException.serializer.readNullable(reader);
			callback.onError(error);
		}	
	}

	@Override
	public void onError(TaskException error) {
		callback.onError(error);
	}

}
