package com.elvovex.lib.match.pool;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.time.Time;

/**
 * Setup data of a match: both members, the rules, the pack versions and the timing.
 */

public final class MatchSetup {

	/** A generic object serializer that should be used to read/write this object. */
	public static final ObjectSerializer SERIALIZER = new MatchSetupSerializer();

	
	Member owner;
	Member opponent;
    Reading rules;
    Time seed;

    Pair[] entries; // Pairs of pack key and version.
    TimeSpeed startTime;
    TimeSpeed endTime;
    
    long elapsed;
    long deadline;
    
    
    MatchSetup() {
    	// hide default constructor!
    }
    
    public static MatchSetup create(Member owner, Member opponent, Reading rules, Pair[] entries, TimeSpeed startTime, TimeSpeed endTime) {
    	MatchSetup setup = new MatchSetup();
    	setup.owner = owner;
    	setup.opponent = opponent;
    	setup.rules = rules;
    	// Each setup gets a fresh seed from Time.create(), so two setups built with the same
    	// arguments still differ in seed.
    	setup.seed = Time.create();
    	// The array is stored as given, so later changes to it by the caller show up in this
    	// setup.
    	setup.entries = entries;
    	setup.startTime = startTime;
    	setup.endTime = endTime;
    	// A new setup starts with nothing elapsed and no deadline; Long.MAX_VALUE stands for "no
    	// limit".
    	setup.elapsed = 0;
    	setup.deadline = Long.MAX_VALUE;
    	return setup;
    }

}
