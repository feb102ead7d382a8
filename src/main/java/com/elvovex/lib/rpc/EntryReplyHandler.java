/*
 * Decodes a reply whose result is an AccountId: a leading status flag chooses between decoding the
 * id with AccountId.codec and decoding a serialized TaskException. The result or the error goes to
 * the wrapped Callback, and RemoteClient attaches this handler to postMessage requests.
 */
package com.elvovex.lib.rpc;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.b.e.topic.AccountId;

/** Callback reading an account id. */
class EntryReplyHandler implements OrderCallback {
	private final RemoteClient owner;
	private final Callback callback;

	EntryReplyHandler(RemoteClient owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onWrite(SerialDecoder decoder, int version) throws TaskException {
		// read status
	    boolean ok = decoder.readBoolean();
	    // When the flag is false no id follows on the stream, and the error is decoded in its
	    // place.
	    if (ok) {
	    	// got the result!
	    	Object messageId = AccountId.codec.read(decoder);
	    	callback.onSuccess(messageId);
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
