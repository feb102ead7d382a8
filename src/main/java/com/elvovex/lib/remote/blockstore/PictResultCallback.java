/*
 * Bridges a Callback result to a ByteListener. A successful Pict result becomes its bytes, pushed
 * as one onData call followed by onEnd. Errors go to listener.onError.
 */
package com.elvovex.lib.remote.blockstore;

import com.elvovex.lib.boot.handle.ByteListener;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;

class PictResultCallback implements Callback
{
	final ResultTask task;
	
	final ByteListener listener;
	
	PictResultCallback(ResultTask task, ByteListener listener)
	{
		this.task = task;
		this.listener = listener;
	}
	
	@Override
	public void onProgress(float percentage)
	{
	}
	
	@Override
	public void onSuccess(Object result) {
	   // The result must be a Pict or null; any other type fails the cast.
	   deliver((Pict) result);
	}

	public void deliver(Pict pict)
	{
		// a missing picture is delivered as the empty one
		byte[] data = pict != null ? pict.getBytes() : Pict.EMPTY.getBytes();
		
		listener.onData(data);
		listener.onEnd();
	}
	
	@Override
	public void onError(TaskException e)
	{
		listener.onError(e);
	}
}
