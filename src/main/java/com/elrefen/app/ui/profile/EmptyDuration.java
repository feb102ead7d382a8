/*
 * Range field that formats its value with a signed decimal formatter and starts from all-zero
 * arguments; setValue only forwards to setCurrent.
 */
package com.elrefen.app.ui.profile;

import com.elvovex.lib.ui.widget2.RangeField;
import com.elvovex.lib.format.quantity.DecimalFormatter;

public class EmptyDuration extends RangeField {

	public EmptyDuration() {
		super(DecimalFormatter.SIGNED_0, 0L, 0L, 0L);
	}

	/** Same as setCurrent. */
	public void setValue(long value) {
		setCurrent(value);
	}

}
