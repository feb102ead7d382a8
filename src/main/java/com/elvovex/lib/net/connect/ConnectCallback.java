/*
 * Decodes the server's reply to a connection block request. A leading flag picks between a counted
 * list of items, built and delivered through the owning ConnectorImpl, and an encoded error that
 * is passed to the caller's callback.
 */
package com.elvovex.lib.net.connect;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.KeyedList;

/**
 * Connection callback implementation. */
class ConnectCallback implements OrderCallback {
	
	/**
	 * Supplies the item serializer and the wrapping of each decoded item, and receives the
	 * finished list.
	 */
	final ConnectorImpl parent;
	final Callback callback;
	/**
	 * Handed unchanged to completeList; ConnectorImpl sets it from the request's download flag.
	 */
	final boolean keepOpen;
	
	ConnectCallback(ConnectorImpl parent, Callback callback, boolean keepOpen) {
        this.parent = parent;
        this.callback = callback;
        this.keepOpen = keepOpen;
	}
	
	@Override
	public void onWrite(SerialDecoder input, int version)
	throws TaskException {
		// process result from server
		if (input.readBoolean()) {
			// decode response
			long count = input.readLong();
			// Sized from the count just read; a count of zero still yields an empty list that is
			// delivered.
			KeyedList integrator = new KeyedList(count);
			for (long i = 0; i < count; i++) {
				// Each item is read with the parent's serializer and cast to Keyed, so that
				// serializer must produce Keyed objects.
				Keyed item = (Keyed) parent.itemSerializer().readNullable(input);
				integrator.add(parent.wrapLoader(item));
			}
			
			// deliver data for this block
			parent.completeList(callback, integrator, keepOpen);
			
		} else {
			// On failure, the data after the false flag is an encoded TaskException instead of
			// items.
			TaskException networkError = (TaskException) TaskException.serializer.readNullable(input);
			callback.onError(networkError);
		}
	}

	/**
	 * Errors raised before any reply is decoded go straight to the caller.
	 */
	@Override
	public void onError(TaskException error) {
		// just error
		callback.onError(error);
	}
	
}
