package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.format.quantity.Thousandths;

/**
 * A reading with a low and a high value, a priority and a time locale.
 */
public final class Reading implements Comparable {
	
	public static final ObjectSerializer serializer = new ReadingSerializer(); 

	// the low threshold: 900
	public static final Thousandths LOW_THRESHOLD = Thousandths.ofWhole(900);
	// the base value: threshold of the lowest rating level
	public static final Thousandths BASE_VALUE = RatingLevel.LEVEL_0.getThreshold();
	// the high threshold: 4900
	public static final Thousandths HIGH_THRESHOLD = Thousandths.ofWhole(4900);
	
	public static final Thousandths ZERO = Thousandths.ofWhole(0);
	public static final Thousandths MID_THRESHOLD = Thousandths.ofWhole(500);
	public static final Thousandths FULL = Thousandths.ofWhole(1000);
	
	Thousandths low;
	Thousandths high;
	long priority;
	Time locale;

	Reading() {
		// only constructable via factory!
	}
	
	/**
	 * Starts with low at 900, high at 500, priority 0 and a fresh Time; the thresholds are
	 * copied so later changes leave the constants alone.
	 */
	public static Reading create() {
		Reading reading = new Reading();
		// Copied so that mutating this reading never changes the shared constant.
		reading.low = Thousandths.copyOf(LOW_THRESHOLD);
		reading.high = Thousandths.copyOf(MID_THRESHOLD);
		reading.priority = 0;
		reading.locale = Time.create();
		return reading;
	}

	public RatingLevel getLevel() {
		return RatingLevel.levelOf(this);
	}
	
	public Thousandths getLow() {
		return low;
	}

	public Thousandths getHigh() {
		return high;
	}
	
	public long getPriority() {
		return priority;
	}

	public void setPriority(long priority) {
		this.priority = priority;
	}

	public Time getLocale() {
		return locale;
	}

	// The rating views name the parts of a reading by their role: low is the rating, high its
	// spread (volatility), priority the number of games and locale the time of the last update.

	/** Same as create. */
	public static Reading createDefault() {
		return create();
	}

	/** Same as getLow. */
	public Thousandths getRating() {
		return low;
	}

	/** Same as getLow. */
	public Thousandths getRatingValue() {
		return low;
	}

	/** Same as getLow. */
	public Thousandths getMin() {
		return low;
	}

	/** Same as getHigh. */
	public Thousandths getVolatility() {
		return high;
	}

	/** Same as getHigh. */
	public Thousandths getSpread() {
		return high;
	}

	/** Same as getHigh. */
	public Thousandths getMax() {
		return high;
	}

	/** Same as getPriority. */
	public long getGames() {
		return priority;
	}

	/** Same as getPriority. */
	public long getCount() {
		return priority;
	}

	/** Same as setPriority. */
	public void setCount(long count) {
		this.priority = count;
	}

	/** Same as getLocale. */
	public Time getLastUpdate() {
		return locale;
	}

	// overriden methods
	
	@Override
	public int hashCode() {
		// The sum is truncated to an int, so large priorities fold in only their low bits.
		return (int)((low.hashCode() ^ high.hashCode()) + priority);
	}

	@Override
	public int compareTo(Object object) {
		// Null or a different type always sorts before this reading, and no exception is thrown.
		if (object == null || !(object instanceof Reading)) {
			return -1;
		}

		// compare low value (descending), then high value, then priority (descending), then locale (descending)
		Reading reading = (Reading)object;
		// Higher low values come first; ties fall through to high ascending, then priority
		// descending, then locale descending.
		if (this.low.compareTo(reading.low) > 0) {
			return -1;
		} else if (this.low.compareTo(reading.low) < 0) {
			return 1;
		}
		if (this.high.compareTo(reading.high) > 0) {
			return 1;
		} else if (this.high.compareTo(reading.high) < 0) {
			return -1;
		}
		if (this.priority > reading.priority) {
			return -1;
		} else if (this.priority < reading.priority) {
			return 1;
		}
		// A null locale, which can be read from a stream, fails here and in equals.
		return -(this.locale.compareTo(reading.locale));
	}

	@Override
	public boolean equals(Object object) {
		if (object == null || !(object instanceof Reading)) {
			return false;
		}

		Reading reading = (Reading)object;
		if (this.low.equalTo(reading.low) && this.high.equalTo(reading.high) && this.priority == reading.priority && this.locale.equals(reading.locale)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return low.format();
	}


}
