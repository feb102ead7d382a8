/*
 * Decodes the reply to an offer and forwards it to the caller's Callback. A leading boolean picks
 * between a list of items and a serialized TaskException, and transport errors that arrive through
 * onError are passed on unchanged.
 */
package com.elvovex.lib.trade.order;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Manages callback for price offers.
 * 
 */
class BargainCallback implements OrderCallback {

	final Bargain bargain;
	final Callback callback;
	
	BargainCallback(Bargain bargain, Callback callback) {
		this.bargain= bargain;
		this.callback= callback;
	}

	@Override
	public void onWrite(SerialDecoder decoder, int transmissionOutput) throws TaskException {
		// evaluate based on success
		if (decoder.readBoolean()) {
			// The item count comes first: a size of 3 means exactly three items follow, each read
			// with the bargain's item serializer and cast to Keyed before it is added.
			long size= decoder.readLong();
			KeyedList list= new KeyedList(size);
			for (long n= 0; n < size; ++n) {
				Object item= bargain.itemSerializer().readNullable(decoder);
				list.add((Keyed)item);
			}
			callback.onSuccess(list);
		}
		else {
			// we got an error as response...
			callback.onError((TaskException)TaskException.serializer.readNullable(decoder));
		}
	}

	@Override
	public void onError(TaskException cause) {
		// whoa, exception...
		callback.onError(cause);
	}

}
