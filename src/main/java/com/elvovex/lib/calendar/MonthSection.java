/*
 * Splits a month into three fixed parts; the declaration order sets each ordinal, which period
 * ordering and stored period indices rely on.
 */
package com.elvovex.lib.calendar;

/**
 * A section of a month (early, middle or late).
 */
public enum MonthSection {

	INI("MonthEarlyX[i18n]: Early {0}"),
	MID("MonthMiddleX[i18n]: Middle of {0}"),
	END("MonthLateX[i18n]: Late {0}"),
	;
	
	private static final MonthSection[] ALL = values();

    private String text;
	
	private MonthSection(String text) {
		this.text = text;
	}
	
	public static MonthSection[] getAll() {
		return ALL;
	}
	
	final String getText() {
		return text;
	}
	
	/**
	 * Day 10 gives INI, 11 gives MID and 21 gives END; values below 1 give INI.
	 */
	public static MonthSection ofDay(int day) {
		// day: 1 to 31
		return day <= 10 ? INI : (day <= 20 ? MID : END);
	}

}
