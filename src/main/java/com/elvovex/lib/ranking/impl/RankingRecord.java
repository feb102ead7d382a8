package com.elvovex.lib.ranking.impl;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.format.quantity.Thousandths;
import com.elvovex.lib.remote.blockstore.Command;

/**
 * Record describing a range of rankings.
 */
public final class RankingRecord extends Command {
	
	/**
	 * Shared codec instance, also returned by RankingTable.getRecordSerializer.
	 */
	public final static ObjectSerializer SERIALIZER = new RankingRecordCodec();

	/**
	 * Fields are written and read in this order; the codec depends on it.
	 */
	RankingType mode;
	boolean ordered;

	Thousandths start;
	Thousandths end;
	Long startRank;
	Long endRank;
	
	// added in version 2 (null if version < 2)
	Time startTime;
	/**
	 * Stays null when the record was read at a version below 2.
	 */
	Time endTime;

	RankingRecord() {
	}

}
