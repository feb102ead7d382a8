/*
 * Decodes a reply whose result is an AudienceId: a leading status flag chooses between decoding
 * the id with AudienceId.codec and decoding a serialized TaskException. The result or the error is
 * passed to the wrapped Callback, and RemoteClient attaches this handler to link requests.
 */
package com.elvovex.lib.rpc;

import com.elvovex.lib.boot.app.animation.order.OrderCallback;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.b.e.topic.AudienceId;

/** Callback reading an audience id. */
class ObjectReplyHandler implements OrderCallback {
	private final RemoteClient owner;
	private final Callback callback;

	ObjectReplyHandler(RemoteClient owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onWrite(SerialDecoder decoder, int version) throws TaskException {
		// read status
	    boolean ok = decoder.readBoolean();
	    if (ok) {
	    	// got the result!
	    	Object linkId = AudienceId.codec.read(decoder);
	    	// The id is handed on typed only as Object, so the callback must cast it back to
	    	// AudienceId.
	    	callback.onSuccess(linkId);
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
