/*
 * Orders race rows by their time, earliest first, with rows that have no time placed last. Both
 * elements must be EventStatusController, because the casts fail otherwise.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;

final class RaceRowComparator implements ChildOrder {

	@Override
	public OrderResult compare(Element a, Element b) {
		Time timeA = ((EventStatusController) a).getTime();
		Time timeB = ((EventStatusController) b).getTime();

		// Null times sort after non-null ones, and two nulls compare as equal.
		if (timeA == null) {
			if (timeB != null) {
				return OrderResult.B_BEFORE_A;
			} else {
				return OrderResult.EQUAL;
			}
		} else {
			if (timeB == null) {
				return OrderResult.A_BEFORE_B;
			} else if (timeA.isSame(timeB)) {
				return OrderResult.EQUAL;
			} else if (timeA.isBefore(timeB)) {
				// pool A is "smaller"
				return OrderResult.A_BEFORE_B;
			} else {
				return OrderResult.B_BEFORE_A;
			}
		}
	}

}
