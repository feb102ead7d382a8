package com.elvovex.lib.calendar.schedule;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;

/**
 * The minutes of the hour to make selection on, as MonthSelection is for the months: every
 * one or a single one.<P>
 *
 */
public enum MinuteSelection {

	/**
	 * findMatching returns the first constant whose minute set equals the bits, so the order of
	 * constants decides which one wins.
	 */
	EVERY_MINUTE("everyminute[i18n]: every minute", 0, 59),

	MINUTE_0(0), MINUTE_1(1), MINUTE_2(2), MINUTE_3(3), MINUTE_4(4), MINUTE_5(5), MINUTE_6(6), MINUTE_7(7),
	MINUTE_8(8), MINUTE_9(9), MINUTE_10(10), MINUTE_11(11), MINUTE_12(12), MINUTE_13(13), MINUTE_14(14), MINUTE_15(15),
	MINUTE_16(16), MINUTE_17(17), MINUTE_18(18), MINUTE_19(19), MINUTE_20(20), MINUTE_21(21), MINUTE_22(22), MINUTE_23(23),
	MINUTE_24(24), MINUTE_25(25), MINUTE_26(26), MINUTE_27(27), MINUTE_28(28), MINUTE_29(29), MINUTE_30(30), MINUTE_31(31),
	MINUTE_32(32), MINUTE_33(33), MINUTE_34(34), MINUTE_35(35), MINUTE_36(36), MINUTE_37(37), MINUTE_38(38), MINUTE_39(39),
	MINUTE_40(40), MINUTE_41(41), MINUTE_42(42), MINUTE_43(43), MINUTE_44(44), MINUTE_45(45), MINUTE_46(46), MINUTE_47(47),
	MINUTE_48(48), MINUTE_49(49), MINUTE_50(50), MINUTE_51(51), MINUTE_52(52), MINUTE_53(53), MINUTE_54(54), MINUTE_55(55),
	MINUTE_56(56), MINUTE_57(57), MINUTE_58(58), MINUTE_59(59);

	private static final MinuteSelection[] ALL_VALUES = MinuteSelection.values();

	private String displayName;
	private int[] values;

	private MinuteSelection(String displayName, int first, int last) {
		this.displayName = displayName;
		this.values = new int[last - first + 1];
		for (int i=0; i<values.length; i++) {
			values[i] = first + i;
		}
	}

	private MinuteSelection(int value) {
		this.displayName = null;
		this.values = new int[] { value };
	}

	public static MinuteSelection[] all() {
		return ALL_VALUES;
	}

	/** The minutes of the selection (0 to 59). */
	public int[] getValues() {
		return values;
	}

	/**
	 * True only if the set bits equal this minute set exactly; bit index v stands for the minute v
	 * (0 to 59).
	 */
	public boolean matches(BitArray bits) {
		for (int v=0; v<=59; v++) {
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
	 * Returns null for null bits or when no constant's minute set equals the bits.
	 */
	public static MinuteSelection findMatching(BitArray bits) {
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
		// A single minute is shown as its number, two digits.
		return (displayName != null) ? Messages.translateIn(intl, displayName) : TextUtil.padNumber(values[0], 2);
	}

	public String toString() {
		return format(LocaleSettings.getDefault());
	}

}
