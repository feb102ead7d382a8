package com.elvovex.lib.calendar.schedule;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.text.Messages;

/**
 * The days of the month to make selection on, as MonthSelection is for the months: every
 * one or a single one.<P>
 *
 */
public enum DaySelection {

	/**
	 * findMatching returns the first constant whose day set equals the bits, so the order of
	 * constants decides which one wins.
	 */
	EVERY_DAY("everydayofmonth[i18n]: every day", 1, 31),

	DAY_1(1), DAY_2(2), DAY_3(3), DAY_4(4), DAY_5(5), DAY_6(6), DAY_7(7), DAY_8(8),
	DAY_9(9), DAY_10(10), DAY_11(11), DAY_12(12), DAY_13(13), DAY_14(14), DAY_15(15), DAY_16(16),
	DAY_17(17), DAY_18(18), DAY_19(19), DAY_20(20), DAY_21(21), DAY_22(22), DAY_23(23), DAY_24(24),
	DAY_25(25), DAY_26(26), DAY_27(27), DAY_28(28), DAY_29(29), DAY_30(30), DAY_31(31);

	private static final DaySelection[] ALL_VALUES = DaySelection.values();

	private String displayName;
	private int[] values;

	private DaySelection(String displayName, int first, int last) {
		this.displayName = displayName;
		this.values = new int[last - first + 1];
		for (int i=0; i<values.length; i++) {
			values[i] = first + i;
		}
	}

	private DaySelection(int value) {
		this.displayName = null;
		this.values = new int[] { value };
	}

	public static DaySelection[] all() {
		return ALL_VALUES;
	}

	/** The days of the selection (1 for the first of the month). */
	public int[] getValues() {
		return values;
	}

	/**
	 * True only if the set bits equal this day set exactly; bit index v stands for the day v
	 * (1 for the first of the month).
	 */
	public boolean matches(BitArray bits) {
		for (int v=1; v<=31; v++) {
			boolean included = false;
			for (int i=0; i<values.length; i++) {
				if (values[i] == v) {
					included = true;
					break;
				}
			}
			if (bits.get(v) != included) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns null for null bits or when no constant's day set equals the bits.
	 */
	public static DaySelection findMatching(BitArray bits) {
		if (bits != null) {
			for (int i=0; i<all().length; i++) {
				if (all()[i].matches(bits)) {
					return all()[i];
				}
			}
		}
		return null;
	}

	public String format(LocaleSettings intl) {
		// A single day is shown as its number.
		return (displayName != null) ? Messages.translateIn(intl, displayName) : String.valueOf(values[0]);
	}

	public String toString() {
		return format(LocaleSettings.getDefault());
	}

}
