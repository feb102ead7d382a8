/*
 * Decodes the reply to SheetRequester.requestList. On success it reads a count, then that many
 * nullable sheet items, wraps each through wrapLoader and collects them into a KeyedList.
 * completeList then delivers that list together with the reload flag. On failure the serialized
 * TaskException goes to the caller.
 */
package com.elvovex.lib.file.listing;

import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.base.math.types.SheetItem;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.Account;

class SheetListCallback implements OrderCallback {
	
	final SheetRequester requester;
	final Callback callback;
	final boolean reload;
	
	SheetListCallback(SheetRequester requester, Callback callback, boolean reload) {
		this.requester = requester;
		this.callback = callback;
		this.reload = reload;
	}

	@Override
	public void onWrite(SerialDecoder decoder, int session) throws TaskException {
		if (decoder.readBoolean()) {
			// non-null means OK
			long size = decoder.readLong();
			KeyedList keys = new KeyedList(size);
			for (long i = 0; i < size; i++) {
				SheetItem item = (SheetItem)Account.serializer.readNullable(decoder);
				// Null items are passed to wrapLoader as they are.
				keys.add(requester.wrapLoader((Keyed)item));
			}

			requester.completeList(callback, keys, reload);
			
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
