/*
 * Orders NextEventPresenter children by their next time, earliest first, with null times placed
 * last.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;
import com.elvovex.lib.time.Time;

final class EventItemComparator implements ChildOrder {

	@Override
	public OrderResult compare(Element a, Element b) {
		// compare
		Time timeA = ((NextEventPresenter)a).getNextTime();
		Time timeB = ((NextEventPresenter)b).getNextTime();
		// A null A sorts after a non-null B; two nulls compare EQUAL.
		if (timeA == null) {
			return timeB != null ? OrderResult.B_BEFORE_A : OrderResult.EQUAL;
		} else {
			if (timeB == null) return OrderResult.A_BEFORE_B;
			// continue a,b not-null
			if (timeA.isEqual(timeB)) return OrderResult.EQUAL;
			// Example: 09:00 against 10:00 gives A_BEFORE_B, and 10:00 against 10:00 already
			// returned EQUAL.
			return timeA.isBefore(timeB) ? OrderResult.A_BEFORE_B : OrderResult.B_BEFORE_A; 
		}
	}
	
}
