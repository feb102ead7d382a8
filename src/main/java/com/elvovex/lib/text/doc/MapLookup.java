/*
 * Lookup backed by a hash map from id to picture. resolve returns null for unknown ids, so
 * isResolvable is false for them.
 */
package com.elvovex.lib.text.doc;

import com.elvovex.lib.ui.media.Picture;

import java.util.HashMap;
import java.util.Map;

public final class MapLookup extends Lookup {

	private Map map;
	
	private MapLookup() {
	}
	
	public static MapLookup create(int size) {
		MapLookup lookup = new MapLookup();
		lookup.map = new HashMap(size);
		return lookup;
	}

	public void put(String id, Picture picture) {
		map.put(id, picture);
	}
	
	public Picture resolve(String id) {
		return (Picture)map.get(id);
	}

}
