package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.boot.schedule.Callback;

/**
 * Discovery data source mechanism.
 * 
 */
public interface DiscoverySource {

	/**
	 * Discovers new discovery information. Will deliver an instance of EntryCache on success.
	 */
	public void discover(Callback callback);
	
}
