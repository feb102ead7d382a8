/*
 * Decodes the reply to the list order after a leading success flag. True is followed by a nullable
 * Participant, which goes to Callback.onSuccess; false is followed by a nullable TaskException,
 * which goes to onError.
 */
package com.elvovex.lib.listing.service;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.a.task.TaskException;

class EntryCallback implements OrderCallback {

	final ListingClient owner;
	final Callback callback;

	EntryCallback(ListingClient owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onWrite(SerialDecoder stream, int version) throws TaskException {
		// get response
		boolean success = stream.readBoolean();
		if (success) {
			// get result
			callback.onSuccess(Participant.CODEC.readNullable(stream));
		} else {
			TaskException ex = (TaskException)TaskException.serializer.readNullable(stream);
			callback.onError(ex);
		}
	}

	@Override
	public void onError(TaskException ex) {
		callback.onError(ex);
	}

}
