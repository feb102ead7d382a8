/*
 * Decodes the reply to a request whose result is a boolean: a leading status flag chooses between
 * reading the boolean result and reading a serialized TaskException. Either outcome goes to the
 * wrapped Callback, and RemoteClient attaches this handler to sendMessage requests.
 */
package com.elvovex.lib.rpc;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;

/** Callback reading a boolean type. */
class BooleanReplyHandler implements OrderCallback {
	private final RemoteClient owner;
	private final Callback callback;

	BooleanReplyHandler(RemoteClient owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onWrite(SerialDecoder decoder, int version) throws TaskException {
		// read status
	    boolean ok = decoder.readBoolean();
	    // The status flag must be read first, because it decides what follows on the stream.
	    if (ok) {
	    	// got the result!
	    	callback.onSuccess(decoder.readBoolean());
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
