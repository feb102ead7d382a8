package com.elvovex.lib.calendar.schedule;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;

/**
 * The hours of the day to make selection on, as MonthSelection is for the months: every
 * one or a single one.<P>
 *
 */
public enum HourSelection {

	/**
	 * findMatching returns the first constant whose hour set equals the bits, so the order of
	 * constants decides which one wins.
	 */
	EVERY_HOUR("everyhour[i18n]: every hour", 0, 23),

	HOUR_0(0), HOUR_1(1), HOUR_2(2), HOUR_3(3), HOUR_4(4), HOUR_5(5), HOUR_6(6), HOUR_7(7),
	HOUR_8(8), HOUR_9(9), HOUR_10(10), HOUR_11(11), HOUR_12(12), HOUR_13(13), HOUR_14(14), HOUR_15(15),
	HOUR_16(16), HOUR_17(17), HOUR_18(18), HOUR_19(19), HOUR_20(20), HOUR_21(21), HOUR_22(22), HOUR_23(23);

	private static final HourSelection[] ALL_VALUES = HourSelection.values();

	private String displayName;
	private int[] values;

	private HourSelection(String displayName, int first, int last) {
		this.displayName = displayName;
		this.values = new int[last - first + 1];
		for (int i=0; i<values.length; i++) {
			values[i] = first + i;
		}
	}

	private HourSelection(int value) {
		this.displayName = null;
		this.values = new int[] { value };
	}

	public static HourSelection[] all() {
		return ALL_VALUES;
	}

	/** The hours of the selection (0 to 23). */
	public int[] getValues() {
		return values;
	}

	/**
	 * True only if the set bits equal this hour set exactly; bit index v stands for the hour v
	 * (0 to 23).
	 */
	public boolean matches(BitArray bits) {
		for (int v=0; v<=23; v++) {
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
	 * Returns null for null bits or when no constant's hour set equals the bits.
	 */
	public static HourSelection findMatching(BitArray bits) {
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
		// A single hour is shown as its number, two digits.
		return (displayName != null) ? Messages.translateIn(intl, displayName) : TextUtil.padNumber(values[0], 2);
	}

	public String toString() {
		return format(LocaleSettings.getDefault());
	}

}
