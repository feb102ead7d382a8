/*
 * Byte input that starts work only when a listener is attached. setListener queries the owner for
 * the request's key and feeds the resulting Pict bytes to that listener.
 */
package com.elvovex.lib.remote.blockstore;

import com.elvovex.lib.boot.handle.BaseByteInput;
import com.elvovex.lib.boot.handle.ByteListener;

class ResultTask extends BaseByteInput
{
	final ResultTaskFactory factory;
	
	ResultTask(ResultTaskFactory factory)
	{
		super();
		this.factory = factory;
	}

	@Override
	public void setListener(ByteListener listener)
	{
		// perform the task
		factory.owner.queryEntry(new PictResultCallback(this, listener), factory.request.getKey());
	}
}
