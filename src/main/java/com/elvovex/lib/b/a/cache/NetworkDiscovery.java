/*
 * Holds the discovery result in memory. discover asks the configured DiscoverySource, and a
 * NetworkDiscoveryCallback stores or merges each result into the discovery field under lock.
 * getDiscovery reads that field under the same lock. The field stays null until the first
 * successful discovery, so callers of getDiscovery must handle null.
 */
package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;

/**
 * Network discovery data cache (in memory only).
 * 
 */
public final class NetworkDiscovery {
	
	private DiscoverySource source;
	EntryCache discovery;
	final Object lock = new Object();
	
	private NetworkDiscovery() {
	}

	public static NetworkDiscovery create(DiscoverySource source) {
		NetworkDiscovery dna = new NetworkDiscovery();
		dna.source = source;
		dna.discovery = null;
		return dna;
	}
	
	public void discover(Listener listener) {
		source.discover(new NetworkDiscoveryCallback(this, listener));
	}
	
	public EntryCache getDiscovery() {
		synchronized (lock) {		
			return discovery;
		}
	}
	
	public void logDiscovery() {
		// Logging happens only when the screen settings report debug mode; a null discovery logs a
		// warning instead of the text.
		if (Services.getScreen().getSettings().isDebug()) {
			EntryCache rota = this.getDiscovery();
			if (rota != null) {
				Log2.info("Network Discovery:\n----------------------------------------------------------------------------------------------------\n" + rota.toText() + "\n----------------------------------------------------------------------------------------------------");
				
			} else {				
				Log2.warn("Network Discovery was 'null'!");
			}
		}  
	}
}
