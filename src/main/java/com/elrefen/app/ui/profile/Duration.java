package com.elrefen.app.ui.profile;

import com.elvovex.lib.ui.widget2.RangeField;
import com.elvovex.lib.format.quantity.Percent;

/**
 * Range field showing values as whole percentages, starting at zero.
 */
public class Duration extends RangeField {

	public Duration(long days) {
		super(Percent.PERCENT_0, 0L, days);
	}

	/**
	 * The no-argument form uses a signed percent format and a range of zero to zero.
	 */
	public Duration() {
		this(Percent.SIGNED_PERCENT_0);
	}

	public Duration(Percent percent) {
		super(percent, 0L, 0L, 0L);
	}

	/** Shows the value. */
	public void setDuration(long value) {
		setCurrent(value);
	}

	/** Same as setDuration. */
	public void setValue(long value) {
		setCurrent(value);
	}

	/** Values below low show in orange and above high in green, as setBounds. */
	public void setRange(long low, long high) {
		setBounds(low, high);
	}

}
