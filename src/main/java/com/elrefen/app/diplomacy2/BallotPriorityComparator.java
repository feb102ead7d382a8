/*
 * ChildOrder that puts list items with a higher getPriority() first and returns EQUAL on ties.
 * Because BallotListItem returns 0 for every item, every comparison yields EQUAL.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;
import com.elvovex.lib.gui.component.Element;

final class BallotPriorityComparator implements ChildOrder {

	@Override
	public OrderResult compare(Element a, Element b) {
		BallotListItem a2 = (BallotListItem) a;
		BallotListItem b2 = (BallotListItem) b;
		return (a2.getPriority() > b2.getPriority()) ? OrderResult.A_BEFORE_B : ((a2.getPriority()
				< b2.getPriority()) ? OrderResult.B_BEFORE_A : OrderResult.EQUAL);
	}

}
