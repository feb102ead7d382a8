/*
 * Decodes the reply to WorldClient.onConnect: a success flag, then either a value read with
 * Tournament.CODEC for callback.onSuccess or a TaskException for callback.onError.
 */
package com.elvovex.lib.b.c.d.d.game;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.chess.tournament.Tournament;
import com.elvovex.lib.codec.stream.SerialDecoder;

class OpenHandler implements OrderCallback {
	
    //--------------------
    // Attributes
    //--------------------

    final WorldClient owner; 
	final Callback callback;
	
	//--------------------
	// Constructor
	//--------------------
	
	OpenHandler(WorldClient owner, Callback callback) {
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
			// This handler alone reads its success value with Tournament.CODEC rather than
			// Category.SERIALIZER; the value is passed on as a plain Object.
			Object result = Tournament.CODEC.readNullable(d);
			callback.onSuccess(result); // success
			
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
