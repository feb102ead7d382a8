/*
 * Rank table for subclasses: add stores each rank's display name in one indexed map and its time
 * value in a second, both keyed by that rank. The RankLookup methods answer index, size and name
 * queries from the names map. Subclasses fill the table in their constructors and pick a rank for
 * given settings through limitFor.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.RankLookup;
import com.elvovex.lib.properties.IndexedMap;

/** Table of ranks with a display name and a time value each.
 */
public abstract class TimeLimitTable implements RankLookup {
	
	private IndexedMap keys;
	private IndexedMap values;
	
	protected TimeLimitTable() {
		this.keys = new IndexedMap(8);
		this.values = new IndexedMap(8);
	}
	
	protected final void add(Rank key, String name, long value) {
		this.keys.put(key, name);
		this.values.put(key, value);
	}
	
	public abstract Rank limitFor(GameSettings content);
	
	@Override
	public final Rank getKey(int index) {
		// getKey, rankAt and getRank all resolve a position through the names map.
		return (Rank) this.keys.keyAt(index);
	}

	@Override
	public final Rank rankAt(int index) {
		return getKey(index);
	}

	/** Same as getKey. */
	public final Rank getRank(int index) {
		return getKey(index);
	}

	@Override
	public final int size() {
		return this.keys.size();
	}

	@Override
	public final String nameOf(Rank key) {
		return (String) this.keys.get(key);
	}

}
