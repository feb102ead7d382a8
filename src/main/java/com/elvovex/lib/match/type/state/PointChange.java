/*
 * A signed point change tied to a ProductInfo, with format rendering it for display.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.inventory.ProductInfo;

public final class PointChange {
	
	public static final ObjectSerializer serializer = new PointChangeSerializer();
	
	PointChange(ProductInfo player, long change) {
		this.player = player;
		this.change = change;
	}

	ProductInfo player;
	
	long change;

	public String format() {
		// Examples: 5 gives "+5", -3 gives "-3" since Long.toString adds the minus, and 0 gives
		// the plus-minus sign followed by "0".
		String sign = change == 0 ? String.valueOf('\u00B1') : change > 0 ? "+" : "";
		return sign + Long.toString(this.change);
	}

}
