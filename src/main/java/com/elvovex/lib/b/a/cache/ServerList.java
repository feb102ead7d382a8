/*
 * Keeps an ordered, growable list of ServerAddress entries in the raw servers field, which
 * ServerListSerializer reads and writes directly and may set to null. The constructors either
 * parse address strings or take ready addresses, keeping the given order, and equals compares
 * entries position by position.
 */
package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an ordered list of servers.
 *
 */
public final class ServerList {

	public static final ObjectSerializer serializer = new ServerListSerializer();

	public ServerList() {
		this(4);
	}
	
	@SuppressWarnings("unchecked")
	public ServerList(String... servers) {
		this();  // 4 (default) servers enough
		for (int i = 0; i < servers.length; i++) {
			List list = this.servers;
			list.add(ServerAddress.parse(servers[i]));
		}
	}

	@SuppressWarnings("unchecked")
	public ServerList(ServerAddress... servers) {
		this();  // 4 (default) servers enough
		for (int i = 0; i < servers.length; i++) {
			List list = this.servers;
			list.add(servers[i]);
		}
	}

	public ServerList(int serverCount) {
		servers = new ArrayList(serverCount);
	}
	
	public ServerAddress getServer(int index) {
		List list = servers;
		return (ServerAddress)list.get(index);
	}
	
	public int getCount() {
		List list = servers;		
		return list.size();
	}
	
	@SuppressWarnings("unchecked")
	public void addServer(ServerAddress address) {
		List list = servers;		
		list.add(address);
	}
	
	@Override
	public int hashCode() {
		// Summing the entry hash codes ignores order, so two lists with the same servers in a
		// different order hash alike, which is consistent with equals because equal lists still
		// get equal hashes.
		int h = 0;
		List list = servers;
		for (int i = 0; i < list.size(); i++) {
			h += ((ServerAddress)list.get(i)).hashCode();
		}
		return h;
	}
	
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if ((o != null) && (o instanceof ServerList)) {
			ServerList other = (ServerList)o;
			if ((servers).size() == (other.servers).size()) {
				for (int i = 0; i < (servers).size(); i++) {
					// A null entry matches only a null entry at the same position.
					if (servers.get(i) == null ? other.servers.get(i) != null : !servers.get(i).equals(other.servers.get(i))) {
						return result;
					}
				}
				result = true;
			}
		}
		return result;
	}
	
	/*
	 * Fields...
	 */
	
	List servers;
}
