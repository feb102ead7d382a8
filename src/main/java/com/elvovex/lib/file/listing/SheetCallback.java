package com.elvovex.lib.file.listing;

import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.base.math.types.SheetItem;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.Account;

/**
 * Decodes a single sheet reply and stores it in the block store before the caller is notified.
 */
class SheetCallback implements OrderCallback {
	
	final SheetRequester requester;
	final Callback callback;
	final boolean reload;
	
	SheetCallback(SheetRequester requester, Callback callback, boolean reload) {
		this.requester = requester;
		this.callback = callback;
		this.reload = reload;
	}

	@Override
	public void onWrite(SerialDecoder decoder, int session) throws TaskException {
		if (decoder.readBoolean()) {
			// non-null means OK
			SheetItem item = (SheetItem)Account.serializer.readNullable(decoder);
			// The caller is answered through completeItem rather than directly, so the stored
			// entry and the reply stay consistent.
			requester.completeItem(callback, requester.wrapLoader((Keyed)item), reload);
			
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
