/*
 * Ranking kinds are encoded by ordinal, so reordering RATE and PLAY changes the stored bytes, and
 * VALUES avoids copying values() on each decode.
 */
package com.elvovex.lib.ranking.impl;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * The ranking type of a record.
 */
public enum RankingType {

	RATE,
	PLAY;

	public static final ObjectSerializer CODEC = new RankingTypeCodec();

	private final static RankingType[] VALUES = RankingType.values();

	public static RankingType[] getValues() {
		return VALUES;
	}

}
