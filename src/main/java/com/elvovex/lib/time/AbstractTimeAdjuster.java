package com.elvovex.lib.time;

public abstract class AbstractTimeAdjuster implements TimeAdjuster {

	/**
	 * Starting at Long.MIN_VALUE means the first timestamp is always taken as it comes.
	 */
	private long lastSeconds = Long.MIN_VALUE;
	private long lastMicros;
	private long lastSequence;
	
	// max sequence (how many sequence numbers we support per microsecond)
	private long maxSequence;
	
	// sequence granularity (every other than 1 means the micros will
	// always be some multiple of the granularity)
	private long granularity;
	
	protected AbstractTimeAdjuster(long maxSequence, long granularity) {
		this.maxSequence = maxSequence;
		this.granularity = granularity;
	}
	
	@Override
	public final synchronized void adjust(Timestamp timestamp) {
		fill(timestamp);
		
		// adjust time
		
		if (timestamp.seconds < lastSeconds) {
			// time is going backwards: continue from the last
			// time with a 1 sequence increase, so the result
			// is always newer
			
			timestamp.seconds = lastSeconds;
			timestamp.micros = lastMicros;
			timestamp.sequence = lastSequence + 1;
			
		} else if (timestamp.seconds == lastSeconds) {
			if (timestamp.micros < lastMicros) {
				// time is going backwards in same second: continue from
				// the last time with a 1 sequence increase
				
				timestamp.micros = lastMicros;
				timestamp.sequence = lastSequence + 1;

			} else if (timestamp.micros == lastMicros) {
				if (timestamp.sequence <= lastSequence) {
					// time not advanced: 1 sequence increase
					
					timestamp.sequence = lastSequence + 1;
				}
			}
		}
		
		// set next granularity (if desired)
		
		if (timestamp.micros % granularity != 0) {
			timestamp.micros += granularity;
			timestamp.micros -= timestamp.micros % granularity;
			if (timestamp.micros > 999999) {
				timestamp.seconds = timestamp.seconds + timestamp.micros / 1000000L;
				timestamp.micros = timestamp.micros % 1000000L;
			}
			timestamp.sequence = 0L;
		}
				
		// check sequence
		
		if (timestamp.sequence >= maxSequence) {
			// we ran out of sequence for that microsecond
			// we increase  one granularity...
			timestamp.micros += granularity;
			
			if (timestamp.micros > 999999) {
				timestamp.seconds = timestamp.seconds + timestamp.micros / 1000000L;
				timestamp.micros = timestamp.micros % 1000000L;
			}
			timestamp.sequence = 0L;
		}
		
		// The adjusted value is stored as the floor that every later timestamp must exceed.
		this.lastSeconds = timestamp.seconds;
		this.lastMicros = timestamp.micros;
		this.lastSequence = timestamp.sequence;
	}

	protected abstract void fill(Timestamp timestamp);
	
}
