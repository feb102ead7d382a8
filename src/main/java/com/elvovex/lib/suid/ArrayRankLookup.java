package com.elvovex.lib.suid;

/**
 * Ranks looked up from an array of predetermined Rank names.
 */
public final class ArrayRankLookup implements RankLookup {

	public ArrayRankLookup(String... names) {
		this.names = names;
	}

	@Override
	public Rank rankAt(int index) {
		Rank result = null;
		// Only indexes inside the names array yield a Rank; anything else returns null.
		if ( (index >= 0) && (index < names.length) ) {
			result = Rank.of(index);
		}
		return result;
	}

	@Override
	public int size() {
		return names.length;
	}

	@Override
	public String nameOf(Rank rank) {
		String result = null;
		if (rank != null) {
			// The rank value is used directly as an index into names.
			result = nameAt(rank.getValue());
		}
		return result;
	}

	private String nameAt(int index) {
		// A value past the last index falls back to the last name, so an empty names array makes
		// that branch fail.
		if (index < 0) {
			// small than 0 does not exist!
			return null;
		} else if (index < names.length) {
			// within the range of the indexes
			return names[index];
		} else {
			// rank value > last index
			return names[names.length-1];
		}
	}



	// --- fields ---

	private String[] names;



}
