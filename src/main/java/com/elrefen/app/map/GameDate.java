package com.elrefen.app.map;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;

/**
 * The month field holds a 1-based month index in the range 1 to monthNames.length.
 */
public final class GameDate {

	// --- SERIALIZER ---
	
	public final static ObjectSerializer serializer = new ProfileSerializer();
	public final static Quarter DEFAULT_PHASE = Quarter.Q4;
	
	// --- INSTANCE ---
	
	int year;
	String eraBefore;
	String eraAfter;
	int month;
	String[] monthNames;
	Quarter phase;
	boolean usesPhases;
	
	GameDate() {
	}
	
	// --- CONSTRUCTORS ---
	
	public static GameDate createForYear(final int year) {
		return create(year, 1);
	}
	
	public static GameDate create(final int year, final int month) {
		final String[] monthNames = new String[] {
				"MonthJanuary[i18n]: January",
				"MonthFebruary[i18n]: February",
				"MonthMarch[i18n]: March",
				"MonthApril[i18n]: April",
				"MonthMay[i18n]: May",
				"MonthJune[i18n]: June",
				"MonthJuly[i18n]: July",
				"MonthAugust[i18n]: August",
				"MonthSeptember[i18n]: September",
				"MonthOctober[i18n]: October",
				"MonthNovember[i18n]: November",
				"MonthDecember[i18n]: December",
		};
		// Plain calendar dates start at Q1 with quarters disabled, so advance() moves one month
		// per call.
		return build(year, " BC", " AD", month, monthNames, Quarter.Q1, false);
	}
	
	private static GameDate build(final int year, final String eraBefore, final String eraAfter, final int month, final String[] monthNames, final Quarter phase, final boolean usesPhases) {
		// Rejects a month index outside 1 to monthNames.length. For 12 names, 0 and 13 both throw.
		if ((month < 1) || (month > monthNames.length)) {
			throw new RuntimeException("Month out of bounds: " + month + "/" + monthNames.length);
		}
		if (phase == null) {
			throw new RuntimeException("Illegal day of the month: " + phase + ".");
		}
		
		final GameDate date = new GameDate();
		date.year = year;
		date.eraBefore = eraBefore;
		date.eraAfter = eraAfter;
		date.month = month;
		date.monthNames = monthNames;
		date.phase = phase;
		date.usesPhases = usesPhases;
		return date;
	}

	// --- FUNCTIONALITY ---
	
	public void advance() {
		// advance date
		if (usesPhases) {
			// With quarters, four calls move one month. Q4 wraps to Q1 and advances the month;
			// month 12 in Q4 becomes month 1 of the next year in Q1.
			switch (phase) {
				case Q1:
					phase = Quarter.Q2;
					break;
				case Q2:
					phase = Quarter.Q3;
					break;
				case Q3:
					phase = Quarter.Q4;
					break;
				case Q4:
					phase = Quarter.Q1;
					
					// advance month when quarter advances
					month++;

					// check for new year
					if (month > monthNames.length) {
						year++;
						month = 1;
					}
					break;
				default:
					throw new RuntimeException("Day not implemented: " + phase);
			}
		} else {
			// advance month
			month++;

			// check for new year
			if (month > monthNames.length) {
				// Wraps after the last month. For example, month 12 of year 5 becomes month 1 of
				// year 6.
				year++;
				month = 1;
			}
		}
	}
	
	// --- DATA ---
	
	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	/**
	 * Sets the month, the turn of the year the date stands at (1 to getMonthCount()); a turn
	 * without quarters is one month.
	 */
	public void setTurn(final int turn) {
		if ((turn < 1) || (turn > monthNames.length)) {
			throw new RuntimeException("Month out of bounds: " + turn + "/" + monthNames.length);
		}
		this.month = turn;
	}

	public int getMonthCount() {
		return monthNames.length;
	}
	
	public String getMonthName() {
		// Month indices are 1-based, so this subtracts one to index the array.
		return monthNames[month - 1];
	}
	
	public Quarter getPhase() {
		return phase;
	}
	
	public boolean usesPhases() {
		return usesPhases;
	}

	/**
	 * The months of a year; same as getMonthCount().
	 */
	public int getSpan() {
		return getMonthCount();
	}

	/**
	 * True if a month is split into quarters; same as usesPhases().
	 */
	public boolean isScaled() {
		return usesPhases();
	}
	
	public String describe() {
		return describeIn(LocaleSettings.getDefault());
	}

	/** Same as describe: the month and year in the default locale. */
	public String format() {
		return describe();
	}
	
	public String describeIn(final LocaleSettings localeSettings) {
		// Years up to 0 are shown with the before-era suffix, offset by one. Year 0 shows as 1 BC
		// and year -1 as 2 BC.
		final String yearAsString = (year <= 0) ? (1 - year) + eraBefore : year + eraAfter;
		// When quarters are used, the month key is treated as a format with the phase as its
		// argument.
		return Messages.translateInFormat(localeSettings, "MonthYear[i18n]: {0}, {1}",
										  (usesPhases) ? Messages.translateInFormat(localeSettings, getMonthName(), phase) : Messages.translateIn(localeSettings, getMonthName()),
										  yearAsString);
	}
	
	@Override
	public String toString() {
		return describe();
	}
	

	/** Moves the date on by one turn, as advance. */
	public void tick() {
		advance();
	}

	/** Same as describe. */
	public String getText() {
		return describe();
	}
}
