/*
 * Lists the month sets a schedule can be limited to: all twelve months, or one single month, each
 * with a translatable display key, an optional fixed pattern and its months. findMatching compares
 * a bit array indexed by month ordinal against each constant's months, and getPattern and format
 * turn a constant into text.
 */
package com.elvovex.lib.calendar.schedule;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.time.Month;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.text.Messages;

/**
 * The set of months to make selection on.<P>
 *
 */
public enum MonthSelection {

	/**
	 * Only this constant has a fixed pattern; each single-month constant passes null, so
	 * getPattern builds its pattern.
	 */
	EVERY_MONTH("everymonth[i18n]: every month", "*", Month.JAN, Month.FEB, Month.MAR, Month.APR, Month.MAY, Month.JUN, Month.JUL, Month.AUG, Month.SEP, Month.OCT, Month.NOV, Month.DEC),

	MONTH_JAN("MonthJanuary[i18n]: January", null, Month.JAN), MONTH_FEB("MonthFebruary[i18n]: February", null, Month.FEB), MONTH_MAR("MonthMarch[i18n]: March", null, Month.MAR), MONTH_APR("MonthApril[i18n]: April", null, Month.APR), MONTH_MAY("MonthMay[i18n]: May", null, Month.MAY), MONTH_JUN("MonthJune[i18n]: June", null, Month.JUN), MONTH_JUL("MonthJuly[i18n]: July", null, Month.JUL), MONTH_AUG("MonthAugust[i18n]: August", null, Month.AUG), MONTH_SEP("MonthSeptember[i18n]: September", null, Month.SEP), MONTH_OCT("MonthOctober[i18n]: October", null, Month.OCT), MONTH_NOV("MonthNovember[i18n]: November", null, Month.NOV), MONTH_DEC("MonthDecember[i18n]: December", null, Month.DEC);
	
	/**
	 * Cached once because values() builds a new array on each call; findMatching reads it through
	 * all() on every pass of its loop.
	 */
	private static final MonthSelection[] ALL_VALUES = MonthSelection.values(); 
	
	private String displayName;
	private String pattern;
	private Month[] months;
	
	private MonthSelection(String displayName, String pattern, Month... months) {
		this.displayName = displayName;
		this.pattern = pattern;
		this.months = months;
	}
	
	public static MonthSelection[] all() {
		return ALL_VALUES;
	}

	public String getDisplayName() {
		return displayName;
	}
	
	public Month[] getMonths() {
		return months;
	}
	
	/**
	 * With no fixed pattern, joins each month's ordinal plus one with commas; a constant whose one
	 * month has ordinal 2 yields "3".
	 */
	public String getPattern() {
		String result;
		if (pattern != null) {
			result = pattern;
		} else {
			result = "";
			for (int m=0; m<months.length; m++) {
				if (result.length() > 0) {
					result += ",";
				}
				result += months[m].ordinal() + 1;
			}
		}
		return result;
	}
	
	/**
	 * True only when the bits and this constant's months agree at every month index: a set bit
	 * with no month here, or a month here whose bit is clear, fails.
	 */
	public boolean matches(BitArray bits) {
		// match month for bits
		Month[] allMonths = Month.getMonths();
		for (int m=0; m<allMonths.length; m++) {
			boolean result = false;
			if (bits.get(m)) {
				result = false;
				for (int mth=0; mth<months.length; mth++) {
					if (months[mth].ordinal() == m) {
						result = true;
						break;
					}
				}
				if (!result) {
					return false;
				}
			} else {
				for (int mth=0; mth<months.length; mth++) {
					if (months[mth].ordinal() == m) {
						return false;
					}
				}
			}
		}
		return true;		
	}
	
	/**
	 * Checks constants in declaration order and returns the first exact match; null bits or no
	 * match give null, as when exactly two months are set.
	 */
	public static MonthSelection findMatching(BitArray bits) {
		// check bits
		if (bits != null) {
			for (int i=0; i<all().length; i++) {
				MonthSelection method = all()[i];
				if (method.matches(bits)) {
					return method;
				}
			}
		}
		return null;
	}

	public String format(LocaleSettings intl) {
		return Messages.translateIn(intl, getDisplayName());
	}

	public String toString() {
		return format(LocaleSettings.getDefault());
	}

}
