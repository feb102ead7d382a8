package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A Java component that can be used to generate local-unique counter ID (LUID) values.
 * Counter operations are synchronized.
 * <br/>
 * The Luid will consists of 30bits (1 bit needs to be reserved for negative values).
 */
public final class LocalIdGenerator {

	public static final ObjectSerializer serializer = new LocalIdGeneratorSerializer();

	/** Same as serializer. */
	public static final ObjectSerializer SERIALIZER = serializer;

	// the counter value supporting up to 30 bits
	int counter;



	// --- factory ---

	LocalIdGenerator() {
		// force factory
	}

	/**
	 * Counting starts at 1, so 0 is never handed out by a fresh generator.
	 */
	public static LocalIdGenerator create() {
		LocalIdGenerator result = new LocalIdGenerator();
		result.counter = 1; // start at '1'
		return result;
	}



	// --- getter/setter ---

	public UnsignedInt getCounter() {
		return UnsignedInt.of(counter);
	}

	public void setCounter(UnsignedInt value) {
		this.counter = value.getValue();
	}



	// --- methods ---

	/**
	 * Gets the next Luid using a step value of 1 and offset 0. It corresponds to calling nextInRange(1, 0).
	 * @return an order-safe counting ID.
	 */
	public synchronized UnsignedInt next() {
		return nextInRange(1, 0);
	}

	/**
	 * Returns the next LUID marking the next ID in a range of IDs. For example: nextInRange(3, 1) represents
	 * the ID for the second of three nodes.
	 * @param count the common range count for which to retain the index set by "index"
	 * @param index the index in the range (filtered for a common range)
	 * @return an order-safe counting ID.
	 */
	public synchronized UnsignedInt nextInRange(int count, int index) {
		// sanity check
		if ( (count < 1) || (index >= count) ) {
			// This rejects count < 1 and index >= count; a negative index is not rejected here.
			throw new IllegalArgumentException("Illegal count or index value (index=" + index + ", count=" + count + ").");
		}

		// get the numeric next luid adjusting to the step and offset
		int remainder = counter % count;
		// The counter is bumped forward to the next value with counter % count == index. Example:
		// count 3, index 1, counter 5 gives remainder 2, so counter rises by 3-(2-1)=2 to 7, and 7
		// % 3 is 1.
		if (remainder != index) {
			if (remainder < index) {
				counter = counter + (index-remainder);
			} else { // remainder > index
				counter = counter + (count-(remainder-index));
			}
		}

		// make sure the counter stays within 30 bits and doesn't go negative
		if ( counter < 0 || counter > 1073741823 ) {
			throw new RuntimeException("LUID is too large (or negative): " + counter);
		}

		// return the value
		return UnsignedInt.of(counter++);
	}

	/**
	 * Advances the internal counter to a value larger than the given ID. Does nothing if no advancement is necessary.
	 * @param id the luid to advance the counter past.
	 */
	public synchronized void advancePast(UnsignedInt id) {
		// A null id is ignored.
		if (id != null) {
			int value = id.getValue();
			// The counter only moves forward; an id already below the counter leaves it unchanged.
			if (value >= counter) {
				counter = value+1;
			}
		}
	}

}
