/*
 * Orders layout children with non-presenters first, then pending packages, then the remaining
 * packages newest first by timestamp, using the same pending rule as the other comparators.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.Status;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;

final class PriorityOrderComparator implements ChildOrder {

	@Override
	public OrderResult compare(Element a, Element b) {
		if (!(a instanceof DownloadPresenter)) {
			return (b instanceof DownloadPresenter) ? OrderResult.A_BEFORE_B : OrderResult.EQUAL;
		} else if (!(b instanceof DownloadPresenter)) {
			return OrderResult.B_BEFORE_A;
		} else {
			// NOTE: sort by timestamp
			Account pa = ((DownloadPresenter)a).getPackage();
			Account pb = ((DownloadPresenter)b).getPackage();
			if (pa.getStatus() == Status.PENDING) {
				// Two pending packages tie, so their timestamps are never compared.
				return (pb.getStatus() == Status.PENDING) ? OrderResult.EQUAL : OrderResult.A_BEFORE_B;
			} else if (pb.getStatus() == Status.PENDING) {
				return OrderResult.B_BEFORE_A;
			} else {
				// Larger timestamps go first: timestamps 200 and 150 give A_BEFORE_B, and equal
				// timestamps give EQUAL.
				return ((pa.getTimestamp() > pb.getTimestamp()) ? OrderResult.A_BEFORE_B :
					((pa.getTimestamp() < pb.getTimestamp()) ? OrderResult.B_BEFORE_A :
						OrderResult.EQUAL));
			}
		}
	}

}
