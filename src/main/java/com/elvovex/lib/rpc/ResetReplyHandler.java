/*
 * Decodes a reply that carries no result value: a true status flag completes the Listener through
 * onDone, and a false flag is followed by a serialized TaskException that is handed to onError.
 * RemoteClient attaches this handler to setFlag requests.
 */
package com.elvovex.lib.rpc;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/** Callback reading a void type. */
class ResetReplyHandler implements OrderCallback {
	private final RemoteClient owner;
	private final Listener callback;

	ResetReplyHandler(RemoteClient owner, Listener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onWrite(SerialDecoder decoder, int version) throws TaskException {
		// read status
	    boolean ok = decoder.readBoolean();
	    // On a true flag nothing more is read for this reply.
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
		callback.onError(error);
	}

}
