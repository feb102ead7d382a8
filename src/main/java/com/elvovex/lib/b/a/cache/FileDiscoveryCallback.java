/*
 * Parses the discovery cache file text from the resource loader into an EntryCache and hands a
 * copy to the waiting callback; load failures pass through unchanged, and parse failures are
 * wrapped in a new TaskException.
 */
package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Decodes the cached discovery file.
 * 
 */
class FileDiscoveryCallback implements Callback {

	final FileDiscoveryCache owner;
	final Callback callback;
	
	FileDiscoveryCallback(FileDiscoveryCache owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object result) {
		decode((String)result);
	}

	@Override
	public void onProgress(float current) {
		// ok we have no progress information
	}	

	public void decode(String content) {
		try {
			// decode and then publish...
			EntryCache discover = EntryCache.parse(content);
			
			// Storing the parsed cache under the owner's lock lets later discover calls serve it
			// from memory without reading the file again.
			synchronized (owner.lock) {
				owner.cached = discover;
			}
			
			// done 
			callback.onSuccess(EntryCache.serializer.copy(discover));
			
		} catch (Exception e) {
			callback.onError(new TaskException("Error decoding discovery data.", e));
		}				
	}

	@Override
	public void onError(TaskException failure) {
		callback.onError(failure);
	}
}
