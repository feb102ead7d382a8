/*
 * Holds one ServiceQuery for each ManagerType in an indexed map, with lookups and additions
 * guarded by a private lock. Entries come from the text that parse reads and toText writes, from
 * CacheSerializer, or from another cache merged in with addAll. When an entry for a type already
 * present is added, add keeps the single stored object and copies the newcomer into it only if its
 * getOptions time is later.
 */
package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.properties.IndexedMap;
import com.elvovex.lib.base.text.lines.LineReader;
import com.elvovex.lib.time.Time;

public final class EntryCache {
	
	/**
	 * Binary form of the whole cache, written through ServiceQuery's serializer for each entry.
	 */
	public static final ObjectSerializer serializer = new CacheSerializer();

	//NOTE: careful to think about locks when adding methods!
	private final Object lock = new Object();
	
	// Warning: if this changes, make sure to use thread synchronization!
	IndexedMap entries;

	/**
	 * Constructs an new Cache with the specified initial size.
	 */
	public EntryCache(int size) {
		this.entries = new IndexedMap(size);
	}

	/**
	 * Constructs an empty Cache with an initial size of 32.
	 */
	public EntryCache() {
		this(32);
	}

	public boolean contains(ManagerType servertype) {
		synchronized(lock) {
			return entries.contains(servertype);
		}
	}

	public ServiceQuery find(ManagerType servertype) {
		synchronized(lock) {
			return (ServiceQuery)entries.find(servertype);
		}
	}
		
	/** Same as find. */
	public ServiceQuery findService(ManagerType servertype) {
		return find(servertype);
	}

	/** Same as find. */
	public ServiceQuery getService(ManagerType servertype) {
		return find(servertype);
	}

	/** Same as find. */
	public ServiceQuery getQuery(ManagerType servertype) {
		return find(servertype);
	}

	public ServiceQuery entryAt(int index) {
		synchronized(lock) {
			return (ServiceQuery)entries.getAt(index);
		}
	}

	public int size() {
		synchronized(lock) {
			return entries.size();
		}
	}
	
	/**
	 * Each entry is merged through add, so a type already present changes only if the new entry is
	 * newer. size and entryAt each take the lock of all for a single call, not for the whole loop.
	 */
	void addAll(EntryCache all) {
		for (int i = 0; i < all.size(); i++) {
			add(all.entryAt(i));
		}
	}

	void add(ServiceQuery entry) {
		// The lock is held across the check and the insert. contains and find take it again, which
		// Java monitors allow because they are reentrant.
		synchronized(lock) {
			if (contains(entry.getRota())) {
				// check time of current entry
				ServiceQuery contained = find(entry.getRota());
				// update copies the newer entry into the stored object in place, so anyone holding
				// that ServiceQuery sees the change. An entry with an equal or older time is
				// ignored.
				if (entry.getOptions().isAfter(contained.getOptions())) {					
					// update with newer one
					contained.update(entry);
				} 
			}
			else {
				entries.put(entry.getRota(), entry);
			}
		}
	}

	public String toText() {
		StringBuilder result = new StringBuilder(2048);
		// Each line reads name = time, host:port+host:port, encoded key, path, which is the layout
		// parse splits apart.
		for (int i = 0; i < entries.size(); i++) {
			ServiceQuery entry = (ServiceQuery)entries.getAt(i);
			if (i >= 1) {
				result.append('\n');
			}			
			result.append(entry.getRota().getName());
			result.append(" = ");
			// This pattern is the same one parse reads the time back with.
			result.append(entry.getOptions().format("{YYYY}-{MM}-{DD} {hh}:{mm}"));
			result.append(", ");
			for (int j = 0; j < entry.getServers().getCount(); j++) {
				if (j >= 1) {
					result.append("+");
				}
				result.append(entry.getServers().getServer(j).getHostAndPort());
			}
			result.append(", ");
			result.append(entry.getEncryption().encode());
			result.append(", ");
			result.append(entry.getPath());
		}
		return result.toString();
	}
	
	/**
	 * Any exception while parsing is wrapped as a TaskException, so one malformed line fails the
	 * whole parse. An example is a line with no comma after the time.
	 */
	public static EntryCache parse(String text) throws TaskException {
		try {
			LineReader reader = LineReader.of(text);
			EntryCache result = new EntryCache();
			
			// simply read all lines
			String line = null;
			while ((line = reader.readLine()) != null) {
				int split = line.indexOf('=');
				// Lines without '=' are skipped. So are lines whose name ManagerType.fromName
				// turns into null.
				if (split >= 0) {
					// split manager (servertype) from server list
					String managerString = line.substring(0, split).trim();
					ManagerType manager = ManagerType.fromName(managerString);
					if (manager != null) {
						// parse server list
						String valuesString = line.substring(split + 1);
						// values[0] is the time and values[1] the servers joined by '+'. values[2]
						// (key) and values[3] (path) are optional.
						String[] values = valuesString.split(",");

						// parse timestamp
						Time timestamp = Time.parse("{YYYY}-{MM}-{DD} {hh}:{mm}", values[0].trim());
						
						// parse servers
						ServerList servers = new ServerList();
						String[] serversString = values[1].split("\\+");
						for (int i = 0; i < serversString.length; i++) {
							ServerAddress server = ServerAddress.parse(serversString[i].trim());
							servers.addServer(server);
						}

						// parse encryption (or apply default)
						SecretKey encryption = SecretKey.defaultKey;
						// Without a third field the default key is used, and without a fourth the
						// path is the manager's name.
						if (values.length > 2) {
							encryption = SecretKey.parse(values[2].trim());
						}
						
						// path/URI
						String path = manager.getName();
						if (values.length > 3) {
							path = values[3].trim();
						}

						// create entry
						ServiceQuery entry = new ServiceQuery(manager, timestamp, servers, encryption, path);
						// Going through add means a type repeated in the text keeps only the entry
						// with the later time.
						result.add(entry);
					}
				}
			}
			
			// done
			return result;
		} catch (Exception e) {
			throw TaskException.wrap(e);
		}
	}

}
