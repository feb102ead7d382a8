package com.elvovex.lib.inventory;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.time.Time;

/**
 * An entitlement result item.
 */
public final class Deadline implements Keyed {

	public static final ObjectSerializer TYPE = new PurchaseSerializer();
	
	/* Date and time when the entitlements going to become invalid. */
	Time date;
	
	/* The same but represented as the elapsed time in milliseconds. */
	long time;
	
	/* Who bought what. */
	Member key;
	ProductInfo value;
	
	@Override
	public Key getKey() {
		// The key is a new Entitlement built from account and product, so two Deadlines for the
		// same pair share a key whatever their expiry.
		return newCursor();
	}
	
	/* Constructor. */
	public Deadline(Member account, ProductInfo product) {
		this.key = account;
		this.value = product;
	}
	
	public Entitlement newCursor() {
		return new Entitlement(key, value);
	}
	
	/* Gets the product this entitlement is for. */
	public ProductInfo getValue() {
		return value;
	}
	
	/* Date and time when the entitlements going to become invalid. */
	public Time getDate() {
		return date;
	}
	
	public void setDate(Time date) {
		this.date = date;
	}
	
	/** In milliseconds. */
	public long getTime() {
		return time;
	}
	
	/** In milliseconds. */
	public void setTime(long time) {
		this.time = time;
	}
	
	/** The expiry either calculated from the date or just the set time (milliseconds). */
	public long getExpiry() {
		// The date takes precedence; time is used only when no date is set.
		if (date != null) {
			return date.toMillis();
		} else {
			return time;
		}
	}
	
	/** Checks if these entitlements are valid for usage or have already expired. */
	public boolean isValid() {
		// With no date, any positive time counts as valid, with no check against the clock.
		boolean valid = true;
		if (date != null) {
			//check based on date
			valid &= (date.toMillis() > Time.currentMillis());
		} else {
			//check based on time
			valid &= (time > 0);
		}
		return valid;
	}
	
	/** Gets the time left before expiry in milliseconds. */
	public long getTimeLeft() {
		long timeLeft = 0;
		if (date != null) {
			//calculate time left based on date
			long left = date.toMillis() - Time.currentMillis();
			// A past date gives 0, not a negative value.
			if (left >= 0) {
				timeLeft = left;
			}
		} else {
			//otherwise use the set time
			timeLeft = time;
		}
		return timeLeft;
	}
	
	/** The hash code combines the account's and the product's hash codes. */
	@Override
	public int hashCode() {
		// The hash uses only account and product, so equal objects hash alike even though equals
		// also compares time and date.
		return key.hashCode() ^ value.hashCode();
	}
	
	/** Equality based on account, product, time and date. */
	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if (object != null && object instanceof Deadline) {
			Deadline inventorying = (Deadline) object;
			// Both key and value must be non-null here, or this throws.
			result = key.equals(inventorying.key)
					&& value.equals(inventorying.value)
					&& time == inventorying.time
					&& ((date == null && inventorying.date == null) || (date != null && date.sameAs(inventorying.date)));
		}
		return result;
	}
	
	/** Returns a display string. */
	@Override
	public String toString() {
		// With no date, the raw millisecond value is printed.
		return (date != null ? date.format("{yyyy}-{MM}-{dd} {hh}:{mm}:{ss}") : String.valueOf(time));
	}
	
}
