/*
 * Adapts a Listener-style completion to a Callback. When onDone fires, the KeyedList given at
 * construction goes to callback.onSuccess. Errors pass straight through, and progress reports are
 * dropped.
 */
package com.elvovex.lib.remote.blockstore;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class DataCallback implements Listener
{
	final AbstractRemoteBlockStore owner;
	final Callback callback;
	
	final KeyedList data;
	
	DataCallback(AbstractRemoteBlockStore owner, Callback callback, KeyedList data)
	{
		this.owner = owner;
		this.callback = callback;
		this.data = data;
	}

	@Override
	public void onProgress(float percentage)
	{
	}
	
	@Override
	public void onDone()
	{
		callback.onSuccess(data);
	}
	
	@Override
	public void onError(TaskException e)
	{
		callback.onError(e);
	}
}
