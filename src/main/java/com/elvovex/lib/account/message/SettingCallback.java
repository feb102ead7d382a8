/*
 * Decodes the reply to a set-email request. A true success flag is followed by the server's
 * boolean result; a false flag is followed by a serialized error. Both outcomes, and transport
 * errors passed to onError, go to the listener.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

class SettingCallback implements OrderCallback {

	final SettingService owner;
	final Callback listener;
	
	SettingCallback(SettingService owner, Callback listener) {
		this.owner = owner;
		this.listener = listener; 
	}
	
	@Override  
	public void onWrite(SerialDecoder parser, int errors) throws TaskException {
		// A false flag means the rest of the reply is an error, not a result.
		if (parser.readBoolean() == true) {
			// read the write result
			boolean result = parser.readBoolean(); 

			// finished, notify response
			listener.onSuccess(result);
		} else {  
			// failure, read error
			TaskException e = (TaskException)TaskException.serializer.readNullable(parser); 
			listener.onError(e);
		} 
	}

	@Override
	public void onError(TaskException e) {
		listener.onError(e);
	}
	
}
