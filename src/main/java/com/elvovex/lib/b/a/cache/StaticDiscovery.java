/*
 * Supplies a fixed EntryCache to every discover call, passing the same instance synchronously to
 * onSuccess without making a copy.
 */
package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.time.Time;

/**
 * A discovery source that delivers static data.
 * 
 */
public final class StaticDiscovery implements DiscoverySource {

	private EntryCache data;
	
	private StaticDiscovery() {
	}
	
	public static StaticDiscovery fromServer(String host, int port) {
		EntryCache data = new EntryCache();
		Time options = Time.getDefault();
		// fromServer builds one entry per ManagerType value; each entry gets the default options
		// and its own single-server list pointing at the given host and port.
		for (int i = 0; i < ManagerType.values().length; i++) {
			ServerAddress servera = new ServerAddress(host, port);
			ServerList servers = new ServerList(servera);
			data.add(new ServiceQuery(ManagerType.values()[i], options, servers));
		}
		return of(data);
	}
	
	public static StaticDiscovery of(EntryCache rota) {
		StaticDiscovery discovery = new StaticDiscovery();
		discovery.data = rota;
		return discovery;
	}
	
	@Override
	public void discover(Callback callback) {
		callback.onSuccess(data);
	}

}
