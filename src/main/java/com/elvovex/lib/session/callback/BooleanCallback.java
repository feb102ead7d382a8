/*
 * Decodes a reply that carries one boolean. After a true success flag the value is read and passed
 * to onSuccess. After a false flag a serialized error is read and passed to onError.
 */
package com.elvovex.lib.session.callback;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class BooleanCallback implements OrderCallback {

	final ClientConnectionImpl owner;
	final Callback listener;
	
	BooleanCallback(ClientConnectionImpl owner, Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void onWrite(SerialDecoder decoder, int errors) throws TaskException {
		if (decoder.readBoolean() == true) {
			// success, read value
			boolean items;
			// Read only after the success flag, since the flag and the value sit next to each
			// other in the reply.
			items = decoder.readBoolean(); 
			listener.onSuccess(items);
			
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
