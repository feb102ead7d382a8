/*
 * Decodes the reply to the update order into a Listener call. A leading true flag calls onDone;
 * false is followed by a nullable TaskException, which goes to onError.
 */
package com.elvovex.lib.listing.service;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class ListCallback implements OrderCallback {

	final ListingClient owner;
	final Listener callback;

	ListCallback(ListingClient owner, Listener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onWrite(SerialDecoder stream, int version) throws TaskException {
		// get response
		boolean success = stream.readBoolean();
		if (success) {
			callback.onDone();
		} else {
			TaskException ex = (TaskException)TaskException.serializer.readNullable(stream);
			callback.onError(ex);
		}
	}

	/**
	 * Errors the order reports itself, rather than inside a reply, are forwarded unchanged to the
	 * listener.
	 */
	@Override
	public void onError(TaskException ex) {
		callback.onError(ex);
	}

}
