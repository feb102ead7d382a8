/*
 * Decodes the reply to a single-purchase request and passes the outcome to the listener.
 */
package com.elvovex.lib.sale.remote;

import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * The purchase callback.
 */
class ItemCallback implements OrderCallback {

	final RemoteSaleService owner;
	final Callback<Purchase> listener;
	
	ItemCallback(RemoteSaleService owner, Callback<Purchase> listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onWrite(SerialDecoder source, int messageLength) throws TaskException {
		// The reply starts with a success flag: true is followed by a nullable Purchase, so
		// onSuccess may receive null; false is followed by a nullable TaskException that goes to
		// onError.
		boolean x = source.readBoolean();
		if (x) {
			// x -> result
			Purchase result = (Purchase)Purchase.SERIALIZER.readNullable(source);
			listener.onSuccess(result);
			
		} else {
			// !x -> exception
			TaskException exception = (TaskException)TaskException.serializer.readNullable(source);
			listener.onError(exception);
		}
	}

	@Override
	public void onError(TaskException exception) {
		listener.onError(exception);
	}
}
