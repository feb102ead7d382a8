/*
 * Decodes the reply to WorldClient.submit, the opcode 3 path: a true flag is followed by a
 * Category-serialized value passed to callback.onSuccess, and a false flag by a TaskException
 * passed to callback.onError.
 */
package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.forum.model.Category;

class MapHandler implements OrderCallback {
	
    //--------------------
    // Attributes
    //--------------------

    final WorldClient owner; 
	final Callback callback;
	
	//--------------------
	// Constructor
	//--------------------
	
	MapHandler(WorldClient owner, Callback callback) {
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
			// Same decoding as ItemHandler, so both branches of sendOrder deliver a
			// Category-decoded value to the caller's callback.
			Object thread = Category.SERIALIZER.readNullable(d);
			callback.onSuccess(thread); // success
			
		} else {
			TaskException e = (TaskException) TaskException.serializer.readNullable(d);
			callback.onError(e); // error
		}
	}
	
	@Override
	public void onError(TaskException e) {
		callback.onError(e);
	}
}
