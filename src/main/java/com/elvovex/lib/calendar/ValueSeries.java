package com.elvovex.lib.calendar;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.format.quantity.Thousandths;
import java.util.ArrayList;
import java.util.List;

/**
 * A series of values per month section. Values between two entries are interpolated linearly.
 */
public final class ValueSeries {

	public static final ObjectSerializer serializer = new ValueSeriesSerializer();
	
	/**
	 * Kept sorted by month period in ascending order; findIndex relies on this for its binary
	 * search, and nothing here enforces it on insertion.
	 */
	List entries; // list of series entries
	
	ValueSeries() {
		// only via factory
	}
	
	public static ValueSeries create() {
		ValueSeries series = new ValueSeries();
		series.entries = new ArrayList(1);
		return series;
	}

	public MonthPeriod getFirstPeriod() {
		// any info yet?
		if (entries.size() >= 1) {
			return ((SeriesEntry)entries.get(0)).getMonth();
		} else {
			return null;
		}		
	}
	
	/**
	 * Returns the primary value for the given month section.
	 */
	public Thousandths getValue(int year, int month, MonthSection section) {
		return getValue(year, month, section, null);
	}
	
	/**
	 * A null tertiary selects the primary value, true the tertiary and false the secondary. An
	 * empty series, or a date before the first entry, yields a copy of LOW_THRESHOLD.
	 */
	public Thousandths getValue(int year, int month, MonthSection section, Boolean tertiary) {
		Thousandths result;
		if (entries.size() <= 0) {
			// no info
			result = Thousandths.copyOf(Reading.LOW_THRESHOLD);
		} else {
			int idx = findIndex(year, month, section);
			if (idx >= 0) {
				// exact match
				if (tertiary == null) {
					result = ((SeriesEntry)entries.get(idx)).getPrimaryAmount();
				} else if (tertiary) {
					result = ((SeriesEntry)entries.get(idx)).getTertiaryAmount();
				} else {
					result = ((SeriesEntry)entries.get(idx)).getSecondaryAmount();
				}
			} else {
				// Turns the negative return value back into the insertion point, e.g. -3 becomes
				// 2.
				idx = -(idx + 1);
				if (idx <= 0) {
					// before first
					result = Thousandths.copyOf(Reading.LOW_THRESHOLD);
				} else if (idx >= entries.size()) {
					// after last
					if (tertiary == null) {
						result = ((SeriesEntry)entries.get(entries.size() - 1)).getPrimaryAmount();
					} else if (tertiary) {
						result = ((SeriesEntry)entries.get(entries.size() - 1)).getTertiaryAmount();
					} else {
						result = ((SeriesEntry)entries.get(entries.size() - 1)).getSecondaryAmount();
					}
				} else {
					// in between, interpolate!
					SeriesEntry before = (SeriesEntry)entries.get(idx - 1);
					SeriesEntry after = (SeriesEntry)entries.get(idx);
					int v1 = 0;
					if (tertiary == null) v1 = before.getPrimaryValue() * 1000;
					else if (tertiary) v1 = before.getTertiaryValue() * 1000;
					else v1 = before.getSecondaryValue() * 1000;
					int v2 = 0;
					if (tertiary == null) v2 = after.getPrimaryValue() * 1000;
					else if (tertiary) v2 = after.getTertiaryValue() * 1000;
					else v2 = after.getSecondaryValue() * 1000;
					// Flattens a period into one count of sections, e.g. year 2, month 3, MID
					// gives 1 + 2*3 + 2*3*12 = 79.
					int d0 = section.ordinal() + (month - 1) * MonthSection.getAll().length + year * MonthSection.getAll().length * 12;
					int d1 = before.getMonth().getSection().ordinal() + (before.getMonth().getMonth() - 1) * MonthSection.getAll().length + before.getMonth().getYear() * MonthSection.getAll().length * 12;
					int d2 = after.getMonth().getSection().ordinal() + (after.getMonth().getMonth() - 1) * MonthSection.getAll().length + after.getMonth().getYear() * MonthSection.getAll().length * 12;
					// Integer division truncates toward zero; e.g. v1 2000, v2 5000, a third of
					// the way along gives 3000.
					int vn = v1 + (v2 - v1) * (d0 - d1) / (d2 - d1);
					result = Thousandths.zero();
					result.setValue(vn);
				}
			}
			
		}
		return result;
	}
	
	/**
	 * Returns the index or a negative number if not found. This is not index but -(index +1) or the insertion
	 * point, which is zero for before the first element (i.e. -(0+1)) or 1 for after the first element (i.e.
	 * -(1+1)) ... etc.
	 */
	private int findIndex(int year, int month, MonthSection section) {
	    int low = 0;
	    int high = entries.size() - 1;

	    while (low <= high) {
	        // The unsigned shift keeps the midpoint non-negative even if low + high overflows.
	        int mid = (low + high) >>> 1;
	        SeriesEntry periodEntry = (SeriesEntry)entries.get(mid);
	        MonthPeriod period = periodEntry.getMonth();
	        if (period.matches(year, month, section)) {
	            return mid;
	        } else if (period.isBefore(year, month, section)) {
	            low = mid + 1;
	        } else {
	            high = mid - 1;
	        }
	    }
	    
	    return -(low + 1);  // key not found.
	}


}
