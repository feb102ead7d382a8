package com.elvovex.lib.suid;

/**
 * A list of ranks with a (translatable) name each.
 */
public interface RankLookup {

	/**
	 * The lookup without any ranks.
	 */
	public static final RankLookup DEFAULT = new ArrayRankLookup();

	/**
	 * Returns the rank at the index or null if outside.
	 */
	public Rank rankAt(int index);

	public int size();

	public String nameOf(Rank rank);

	public default Rank get(int index) {
		return rankAt(index);
	}

	public default Rank getKey(int index) {
		return rankAt(index);
	}

	public default String getName(Rank rank) {
		return nameOf(rank);
	}

}
