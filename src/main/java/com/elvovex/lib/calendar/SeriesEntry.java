/*
 * Holds one point of a ValueSeries: the period it belongs to, three short values and an index. All
 * of them are fixed at creation through create.
 */
package com.elvovex.lib.calendar;

import com.elvovex.lib.format.quantity.Thousandths;

/**
 * An entry of a value series for one month section.
 */
final class SeriesEntry {

	private MonthPeriod month;
	private short primaryValue;
	private short secondaryValue;
	private short tertiaryValue;
	private int index;
	

	private SeriesEntry() {
		// only via factory
	}

	static SeriesEntry create(MonthPeriod month, short primaryValue, short secondaryValue, short tertiaryValue, int index) {
		SeriesEntry entry = new SeriesEntry();
		entry.month = month;
		entry.primaryValue = primaryValue;
		entry.secondaryValue = secondaryValue;
		entry.tertiaryValue = tertiaryValue;
		entry.index = index;
		return entry;
	}

	/**
	 * The month this entry is for.
	 */
	public MonthPeriod getMonth() {
		return month;
	}

	/**
	 * The raw shorts are package-private so that the series interpolation can scale them and the
	 * serializer can write them as they are.
	 */
	short getPrimaryValue() {
		return primaryValue;
	}
	
	short getSecondaryValue() {
		return secondaryValue;
	}

	short getTertiaryValue() {
		return tertiaryValue;
	}

	public Thousandths getPrimaryAmount() {
		// Treats the short as a whole number, so a stored 900 becomes Thousandths.ofWhole(900).
		return Thousandths.ofWhole(primaryValue);
	}
	
	public Thousandths getSecondaryAmount() {
		return Thousandths.ofWhole(secondaryValue);
	}

	public Thousandths getTertiaryAmount() {
		return Thousandths.ofWhole(tertiaryValue);
	}

	public int getIndex() {
		return index;
	}
	

}
