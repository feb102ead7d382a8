/*
 * Decodes the reply to a purchase list request into an array for the listener, or forwards the
 * reply's error.
 */
package com.elvovex.lib.sale.remote;

import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchases callback.
 */
class ItemsCallback implements OrderCallback {

	final RemoteSaleService owner;
	final Callback<Purchase[]> listener;
	
	ItemsCallback(RemoteSaleService owner, Callback<Purchase[]> listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onWrite(SerialDecoder source, int messageLength) throws TaskException {
		boolean x = source.readBoolean();
		if (x) {
			// x -> result
			int count = source.readInt();
			List<Purchase> list = new ArrayList<>();
			for (int i = 0; i < count; i++) {
				list.add((Purchase)Purchase.SERIALIZER.readNullable(source));
			}
			Purchase[] result = list.toArray(new Purchase[list.size()]);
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
