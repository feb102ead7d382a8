/*
 * Orders layout children so pending packages come first. The rest follow with the latest upper
 * filter first, using isAfter and isBefore on the filters.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.Status;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;

final class LoadOrderComparator implements ChildOrder {

	@Override
	public OrderResult compare(Element a, Element b) {
		// A non-presenter sorts ahead of a presenter; two non-presenters are equal.
		if (!(a instanceof DownloadPresenter)) {
			return (b instanceof DownloadPresenter) ? OrderResult.A_BEFORE_B : OrderResult.EQUAL;
		} else if (!(b instanceof DownloadPresenter)) {
			return OrderResult.B_BEFORE_A;
		} else {
			// NOTE: pending packs first, then by filter
			Account pa = ((DownloadPresenter)a).getPackage();
			Account pb = ((DownloadPresenter)b).getPackage();
			// Pending against pending ties, and pending against non-pending puts the pending one
			// first whichever argument it is.
			if (pa.getStatus() == Status.PENDING) {
				return (pb.getStatus() == Status.PENDING) ? OrderResult.EQUAL : OrderResult.A_BEFORE_B;
			} else if (pb.getStatus() == Status.PENDING) {
				return OrderResult.B_BEFORE_A;
			} else {
				// If a's filter is after b's, a comes first; if neither filter is after or before
				// the other, the two tie.
				return ((pa.getUpperFilter().isAfter(pb.getUpperFilter())) ? OrderResult.A_BEFORE_B :
					((pa.getUpperFilter().isBefore(pb.getUpperFilter())) ? OrderResult.B_BEFORE_A :
						OrderResult.EQUAL));
			}
		}
	}

}
