package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.store.StoreLocator;

/**
 * Caching of discovery data.
 * 
 */
public final class FileDiscoveryCache implements DiscoverySource {

	private Handle file;
	EntryCache cached;
	final Object lock = new Object();

	private FileDiscoveryCache() {
	}

	public static FileDiscoveryCache openDefault() {
		// Shared cache file in the store location named "rota".
		return open(StoreLocator.locate("rota").getChild("discovery.conf"));
	}
	
	public static FileDiscoveryCache open(Handle file) {
		FileDiscoveryCache discover = new FileDiscoveryCache();
		discover.file = file;
		return discover;
	}

	@Override
	public void discover(Callback callback) {
		// check if we have this already in memory..
		EntryCache discover;
		synchronized (lock) {
			// Reads the field under the lock but loads outside it, so two concurrent calls may
			// both read the file.
			discover = cached;
		}
		if (discover != null) {
			// return copy (we don't want to fiddle with internal state!)
			callback.onSuccess(EntryCache.serializer.copy(discover));

		} else {
			try {
				if (file.exists()) {
					// we have to load...
					ResourceLoader.loadDefault(new FileDiscoveryCallback(this, callback), file);
					
				} else {
					// we have no cache (yet)...
					synchronized (lock) {
						// A missing file is treated as an empty cache rather than an error, and
						// later calls skip the file check.
						if (cached == null) {
							cached = new EntryCache();  // create empty, so we don't have to create again!
						}
					}
					callback.onSuccess(new EntryCache());  // deliver an empty one
				}
			} catch (Exception e) {
				callback.onError(TaskException.wrap(e));
			}
		}
	}
	
	void save(EntryCache discover) throws TaskException {
		// keep a copy
		discover = (EntryCache)EntryCache.serializer.copy(discover);

		// set new cache instance
		synchronized (lock) {
			cached = discover;
		}

		// writes file content
		file.createDirectories();  // ensure creation
		// The memory cache is updated before writing, so it holds the new data even if the write
		// throws.
		Persistence.writeString(discover.toText(), file);  // overwrite!
	}
}
