/*
 * Decodes the reply to one NoteQuery.requestNotes call and passes the outcome to the caller's
 * callback.
 */
package com.elvovex.lib.note.cache.request;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class NoteQueryCallback implements OrderCallback {

	final NoteQuery owner;
	final Callback callback;
	/**
	 * Holds the request's allowStale flag, which is later handed to completeList.
	 */
	final boolean replace;
	
	NoteQueryCallback(NoteQuery owner, Callback callback, boolean replace) {
		this.owner = owner;
		this.callback = callback;
		this.replace = replace;
	}
	
	@Override
	public void onWrite(SerialDecoder stream, int status) throws TaskException {
		// read status
		boolean success = stream.readBoolean();
		// On success a count follows, then that many nullable items, each wrapped by wrapLoader; a
		// count of 0 gives an empty list. On failure the error from the reply is read and passed
		// on.
		if (success) {
			// read response
			long size = stream.readLong();
			KeyedList list = new KeyedList(size);
			for (long i = 0; i < size; i++) {
				Keyed note = (Keyed)owner.itemSerializer().readNullable(stream);
				list.add(owner.wrapLoader(note));
			}
			owner.completeList(callback, list, replace);
		} else {
			TaskException e = (TaskException)TaskException.serializer.readNullable(stream);
			callback.onError(e);
		}
	}
	
	@Override
	public void onError(TaskException e) {
		callback.onError(e);
	}
	
}
