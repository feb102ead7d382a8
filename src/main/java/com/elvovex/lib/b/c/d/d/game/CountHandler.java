/*
 * Decodes the reply to WorldClient.onDisconnect: a leading boolean selects between reading a long
 * count for callback.onSuccess and reading a TaskException for callback.onError.
 */
package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;

class CountHandler implements OrderCallback {
	
    //--------------------
    // Attributes
    //--------------------

    final WorldClient owner; 
	final Callback callback;
	
	//--------------------
	// Constructor
	//--------------------
	
	CountHandler(WorldClient owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	
	//--------------------
	// Methods
	//--------------------
	
	@Override
	public void onWrite(SerialDecoder d, int size) throws TaskException {
		boolean successful = d.readBoolean();
		if (successful) {
			// Read only on success; the count sits right after the flag, so the flag must be
			// consumed first.
			long count = d.readLong();
			callback.onSuccess(count); // success
			
		} else {
			TaskException e = (TaskException) TaskException.serializer.readNullable(d);
			callback.onError(e); // error
		}
	}
	
	@Override
	public void onError(TaskException e) {
		// Failures that happen before any reply is decoded skip all reading and reach the callback
		// unchanged.
		callback.onError(e);
	}
}
