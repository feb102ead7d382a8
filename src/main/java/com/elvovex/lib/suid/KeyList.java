/*
 * Growable list of Key objects with long-typed indices and sizes, cast to int on access.
 */
package com.elvovex.lib.suid;

import java.util.ArrayList;
import java.util.List;

/**
 * List of keys. 
 */
public final class KeyList {

	private List keys;
	
	
	public KeyList(long initialCapacity) {
		long capacity = initialCapacity;
		// The cap limits only the first allocation; the list still grows past 1024 entries.
		if (capacity > 1024L) capacity = 1024L;
		keys = new ArrayList((int) capacity);
	}
	
	
	public boolean contains(Key key) {
		return keys.contains(key);
	}
	
	public Key get(long index) {
		return (Key) keys.get((int) index);
	}

	public long indexOf(Key key) {
		return keys.indexOf(key);
	}

	public long size() {
		return keys.size();
	}
	
	public void add(Key key) {
		keys.add(key);
	}

}
