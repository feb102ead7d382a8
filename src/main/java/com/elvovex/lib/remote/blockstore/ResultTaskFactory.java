/*
 * Data source for one keyed entry of the owner store. Every opened stream is a new ResultTask,
 * which runs its own query once it is given a listener.
 */
package com.elvovex.lib.remote.blockstore;

import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.suid.Keyed;

class ResultTaskFactory implements Data
{
	final AbstractRemoteBlockStore owner;
	
	final Keyed request;
	
	ResultTaskFactory(AbstractRemoteBlockStore owner, Keyed request)
	{
		this.owner = owner;
		this.request = request;
	}

	@Override
	public ByteInput openStream()
	{
		return openStreamAt(0);
	}

	@Override
	public ByteInput openStreamAt(int pos)
	{
      return new ResultTask(this);
	}
}
