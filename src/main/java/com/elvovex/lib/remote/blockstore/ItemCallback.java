/*
 * Adapts a Listener-style completion to a Callback for one Keyed item. onDone delivers the item
 * supplied at construction, onError forwards the exception, and progress updates are ignored.
 */
package com.elvovex.lib.remote.blockstore;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.TaskException;

class ItemCallback implements Listener
{
	final AbstractRemoteBlockStore owner;
	final Callback callback;
	
	final Keyed item;
	
	ItemCallback(AbstractRemoteBlockStore owner, Callback callback, Keyed item)
	{
		this.owner = owner;
		this.callback = callback;
		this.item = item;
	}

	@Override
	public void onProgress(float percentage)
	{
	}
	
	@Override
	public void onDone()
	{
		callback.onSuccess(item);
	}
	
	@Override
	public void onError(TaskException e)
	{
		callback.onError(e);
	}
}
