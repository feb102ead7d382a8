/*
 * Holds a turn limit as a single count, with Long.MAX_VALUE meaning unlimited, and renders it as
 * localized text through Messages. The factory of rejects counts below 1, while the public
 * constructor does no check; unlimited goes through of with the sentinel. countsAtLeast returns
 * the tail of the ascending TURN_COUNTS table. Reading and writing go through the shared
 * SERIALIZER.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/** Limit of turns for a game. */
public final class TurnLimit {

    public static final ObjectSerializer SERIALIZER = new TurnLimitSerializer();

    /**
     * Must stay in ascending order, because countsAtLeast copies the tail of this table.
     */
    private static final long[] TURN_COUNTS = { 
    		2,
        	3,
        	4,
        	5,
        	6,
        	7,
        	8,
        	9,
        	10,
        	11,
        	12,
        	13,
        	14,
        	15,
        	16,
          	17,
          	18,
          	19,
          	20,
          	21,
          	22,
          	23,
          	24,
          	25,
          	30,
          	35,
        	40,
          	45,
          	50,
          	55,
          	60,
          	65,
          	70,
          	75,
          	80,
          	90,
          	100,
          	110,
          	125,
          	150,
          	200,
          	300,
          	400,
          	500,
          	750,
          	1000,
          	1500,
          	2000,
          	3000,
          	5000,
          	10000,
          	20000,
          	50000,
          	100000,
          	200000,
          	500000,
          	1000000,
    };
    
    long count;
    
    public TurnLimit(long turns) {
        this.count = turns;
    }
    
    public static TurnLimit unlimited() {
    	return of(Long.MAX_VALUE);
    }
    
    public static TurnLimit of(long count) {
    	if (count <= 0) throw new RuntimeException("Tick number needs to be >= 1.");
    	return new TurnLimit(count);
    }

	public String describeDefault() {
		return describe(LocaleSettings.current());
	}

	/** Same as describeDefault. */
	public String toText() {
		return describeDefault();
	}
    
	public String describe(LocaleSettings locale) {
		// Long.MAX_VALUE selects the unlimited text; any other count is filled into the max-turns
		// pattern.
		return isUnlimited() ? Messages.translateIn(locale, "unlimitedturns[i18n]: unlimited turns") 
				: Messages.translateInFormat(locale, "maxXTurns[i18n]: max. {0} turns", getCount());
	}
	
	public long getCount() {
		return count;
	}
	
	/** Same as getCount. */
	public long getTurnCount() {
		return getCount();
	}

	/** Same as getCount. */
	public long getValue() {
		return getCount();
	}

	public boolean isUnlimited() {
		return (count == Long.MAX_VALUE);
	}

	/** Returns the counts that are at least the given minimum. */
	public static long[] countsAtLeast(long min) {
        int count = 0; for (int i = 0; i < TURN_COUNTS.length; i++) if (TURN_COUNTS[i] >= min) count++;
        // Copies the last count entries. For example, a min of 150 matches 18 of the 57 entries,
        // so the result starts at index 39 with 150 and ends with 1000000. A min above 1000000
        // gives an empty array.
        long[] result = new long[count]; for (int i = 0; i < count; i++) result[i] = TURN_COUNTS[TURN_COUNTS.length - count + i]; 
        return result;
	}

    /** Same as getCount: the number of turns. */
    public long getId() {
        return getCount();
    }
}
