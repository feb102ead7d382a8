/*
 * Decodes a reply that has no payload. A true success flag calls the listener's onDone. A false
 * flag is followed by a serialized error that goes to onError, as do transport errors.
 */
package com.elvovex.lib.session.callback;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class VoidCallback implements OrderCallback {

	final ClientConnectionImpl owner;
	final Listener listener;

	VoidCallback(ClientConnectionImpl owner, Listener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void onWrite(SerialDecoder decoder, int errors) throws TaskException {
		// Nothing more is read after a true flag, so the success case consumes only the flag
		// itself.
		if (decoder.readBoolean() == true) {
			// success, nothing to read
			listener.onDone();
		} else {  
			// failure, read error
			TaskException e = (TaskException)TaskException.serializer.readNullable(decoder); 
			listener.onError(e);
		} 
	}

	@Override
	public void onError(TaskException e) {
		listener.onError(e);
	}
	

}
