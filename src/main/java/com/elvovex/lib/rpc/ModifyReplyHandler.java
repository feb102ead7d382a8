/*
 * Decodes a reply that carries no result value: a true status flag completes the Listener through
 * onDone, and a false flag is followed by a serialized TaskException that is handed to onError.
 * RemoteClient attaches this handler to updateItem requests.
 */
package com.elvovex.lib.rpc;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/** Callback reading a void type. */
class ModifyReplyHandler implements OrderCallback {
	private final RemoteClient owner;
	private final Listener callback;

	ModifyReplyHandler(RemoteClient owner, Listener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onWrite(SerialDecoder decoder, int version) throws TaskException {
		// read status
	    boolean ok = decoder.readBoolean();
	    if (ok) {
	    	// got the result!
	    	callback.onDone();
	    } else {
	    	// read the reported error
	    	callback.onError(TaskException.serializer.read(decoder));
	    }		
	}

	@Override
	public void onError(TaskException error) {
		// Errors that are not read from the reply reach the same listener.
		callback.onError(error);
	}

}
