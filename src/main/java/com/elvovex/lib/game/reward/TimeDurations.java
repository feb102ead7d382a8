package com.elvovex.lib.game.reward;

public final class TimeDurations {

	/**
	 * A single zero entry, for a choice with no time.
	 */
	private static final long[] ZERO_DURATIONS = { 0 };

	/** Durations in milliseconds. */
	private static final long[] DURATIONS = {
            // 1m, 1m 30s, 2m, 2m 30s, 3m, 4m, 5m
            60000L,
            90000L,
            120000L,
            150000L,
            180000L,
            240000L,
            300000L,

            // 6m, 7m, 8m, 9m, 10m, 12m, 15m, 20m, 25m, 30m, 40m, 50m
            360000L,
            420000L,
            480000L,
            540000L,
            600000L,
            720000L,
            900000L,
            1200000L,
            1500000L,
            1800000L,
            2400000L,
            3000000L,

            // 1h, 1h 30m, 2h, 3h, 4h
            3600000L,
            5400000L,
            7200000L,
            10800000L,
            14400000L,

            // 5h, 6h, 7h, 8h, 9h, 10h, 12h, 18h, 24h, 36h
            18000000L,
            21600000L,
            25200000L,
            28800000L,
            32400000L,
            36000000L,
            43200000L,
            64800000L,
            86400000L,
            129600000L,

            // 48h, 72h, 96h, 120h, 144h, 168h
            172800000L,
            259200000L,
            345600000L,
            432000000L,
            518400000L,
            604800000L,
		};
	
    /**
     * Returns the shared array itself, so a caller that writes into it changes it for all callers.
     */
    public static long[] getZeroDurations() {
    	return ZERO_DURATIONS;
    }
    
	public static long[] getDurations() {
		return DURATIONS;
	}

}
