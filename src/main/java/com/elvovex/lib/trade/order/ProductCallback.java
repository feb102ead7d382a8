/*
 * Decodes the reply to a findProduct request. A leading true is followed by one nullable
 * ProductInfo, which is handed to onSuccess. A leading false is followed by a serialized
 * TaskException, which is handed to onError. Transport failures reported through onError are
 * forwarded unchanged.
 */
package com.elvovex.lib.trade.order;

import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/**
 * Manages the callback for product requests.
 * 
 */
class ProductCallback implements OrderCallback {

	final Product product;
	final Callback callback;
	
	ProductCallback(Product product, Callback callback) {
		this.product= product;
		this.callback= callback;
	}

	@Override
	public void onWrite(SerialDecoder decoder, int transmissionOutput) throws TaskException {
		// evaluate based on success
		if (decoder.readBoolean()) {
			// The success value may be null, since it is read with readNullable.
			callback.onSuccess(ProductInfo.serializer.readNullable(decoder));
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
