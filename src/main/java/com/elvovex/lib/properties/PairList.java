package com.elvovex.lib.properties;

import com.elvovex.lib.suid.Pair;

/**
 * A list of pairs.
 */
public class PairList<A, B> extends ObjectList<Pair<A, B>> {

	public PairList(int capacity) {
		super(capacity);
	}

}
