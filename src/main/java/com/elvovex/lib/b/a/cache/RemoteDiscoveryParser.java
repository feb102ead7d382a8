package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Parses the remote discovery information. Falls back to the local
 * discovery information on failure.
 *
 */
class RemoteDiscoveryParser implements Callback {

	final RemoteDiscovery owner;
	final Callback callback;
	
	RemoteDiscoveryParser(RemoteDiscovery owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(Object result) {
		// The loader delivers the file content as a string.
		parse((String)result);
	}

	@Override
	public void onProgress(float current) {
		// ok we have no progress information
	}	

	/**
	 * Parses the string data as discovery.
	 */
	public void parse(String data) {
		try {
			// try to decode
			EntryCache rota = EntryCache.parse(data);			

			// we have a non-empty rota?
			if ((rota != null) && (rota.size() != 0)) {
				// successful parsing and good rota?
				callback.onSuccess(rota);
				
			} else {
				// no success in parsing, try to load/parse local file...
				String message = "Loading remote discovery data has failed (rota = " + ((rota == null) ? "'null'" : rota.size()) + "). Loading local data instead..."; 
				Log2.warn(message);
				owner.loadLocal(callback, new TaskException(message));
			}
			
		} catch (Exception e) {
			// no success in parsing, try to load/parse local file...
			Log2.error("Parsing remote discovery data failed. Loading local data instead...", e);
			// Parse errors also fall back, wrapped as a task exception.
			owner.loadLocal(callback, TaskException.wrap(e));
		}
	}

	@Override
	public void onError(TaskException failure) {
		// no success in loading, try to load/parse local file...
		Log2.error("Loading remote discovery data unsuccessful. Loading local data instead...", failure);
		// Load errors take the same fallback path as empty or broken data.
		owner.loadLocal(callback, failure);
	}
}
