package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Parses the local discovery information.
 *
 */
class LocalDiscoveryParser implements Callback {

	final RemoteDiscovery owner;
	final Callback callback;
	
	LocalDiscoveryParser(RemoteDiscovery owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(Object result) {
		parse((String)result);		
	}

	@Override
	public void onProgress(float current) {
		// ok we have no progress information
	}	

	public void parse(String data) {
		try {
			// try to decode
			EntryCache local = EntryCache.parse(data);			

			// successful!
			callback.onSuccess(local);
			
		} catch (Exception e) {
			// we give up...
			Log2.error("Parsing local discovery data failed. We give up.", e);
			// Last stage: no further fallback exists, so the error reaches the caller.
			callback.onError(TaskException.wrap(e));
		}
	}

	@Override
	public void onError(TaskException failure) {
		// no success in loading, give up...
		Log2.error("Loading local discovery data failed also.", failure);
		// Failure to load the local file is final.
		callback.onError(failure);
	}
}
