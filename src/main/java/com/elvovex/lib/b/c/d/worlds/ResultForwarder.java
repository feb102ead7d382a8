/*
 * Waits on a pending digest load for one stream listener. On success it writes the digest bytes
 * (empty for a null digest or picture) and ends the stream, and on failure it passes the error on.
 */
package com.elvovex.lib.b.c.d.worlds;

import com.elvovex.lib.boot.handle.ByteListener;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;

class ResultForwarder implements Callback {

	final CacheFetcher owner;
	final ByteListener response;
	
	ResultForwarder(final CacheFetcher owner, final ByteListener response) {
		this.owner = owner;
		this.response = response;
	}
	
	@Override
	public void onSuccess(final Object result) {
		forward((World) result);
	}
	
	@Override
	public void onProgress(final float value) {
	}

	public void forward(final World digest) {
        response.onData(owner.owner.getDigestBytes(digest));
        response.onEnd();
	}
	
	@Override
	public void onError(final TaskException e) {
		response.onError(e);
	}
}
