/*
 * Decodes a reply that carries two strings. After a true success flag it reads both in order and
 * hands them to the listener as one Pair. After a false flag it reads a serialized error and
 * reports that instead. createSettings attaches it.
 */
package com.elvovex.lib.session.callback;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class PairCallback implements OrderCallback {

	final ClientConnectionImpl owner;
	final Callback listener;

	PairCallback(ClientConnectionImpl owner, Callback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void onWrite(SerialDecoder decoder, int errors) throws TaskException {
		if (decoder.readBoolean() == true) {
			// success, read both values in order
			String item1;
			String item2;
			// The first string read becomes the pair's first element, so reversing the reads would
			// swap them.
			item1 = decoder.readString();
			item2 = decoder.readString();
			listener.onSuccess(new Pair(item1, item2));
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
