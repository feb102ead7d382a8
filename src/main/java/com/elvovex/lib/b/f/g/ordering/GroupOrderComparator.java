/*
 * Orders layout children with non-presenters ahead of DownloadPresenters. Among presenters,
 * pending packages lead; packages with rating stats then come before those without, then the
 * higher sufficient average wins, then the larger total rating count.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.Status;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.rating.model.RatingStats;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;

final class GroupOrderComparator implements ChildOrder {

	@Override
	public OrderResult compare(Element a, Element b) {
		if (!(a instanceof DownloadPresenter)) {
			return (b instanceof DownloadPresenter) ? OrderResult.A_BEFORE_B : OrderResult.EQUAL;
		} else if (!(b instanceof DownloadPresenter)) {
			return OrderResult.B_BEFORE_A;
		} else {
			// NOTE: pending packs first, then by rating
			Account pa = ((DownloadPresenter)a).getPackage();
			Account pb = ((DownloadPresenter)b).getPackage();
			RatingStats sa = ((DownloadPresenter)a).getInfo();
			RatingStats sb = ((DownloadPresenter)b).getInfo();
			// Two pending packages tie whatever their ratings, and a pending package beats a
			// non-pending one whichever argument it is.
			if (pa.getStatus() == Status.PENDING) {
				return (pb.getStatus() == Status.PENDING) ? OrderResult.EQUAL : OrderResult.A_BEFORE_B;
			} else if (pb.getStatus() == Status.PENDING) {
				return OrderResult.B_BEFORE_A;
			} else {
				// sort it
				if (sa == null) {
					// A package without stats goes after one with stats, and two packages without
					// stats tie.
					return (sb == null) ? OrderResult.EQUAL : OrderResult.B_BEFORE_A;
				} else {
					if (sb == null) {
						return OrderResult.A_BEFORE_B;
					} else {
						if (sa.getSufficientAverage() > sb.getSufficientAverage()) {
							return OrderResult.A_BEFORE_B;
						} else if (sa.getSufficientAverage() < sb.getSufficientAverage()) {
							return OrderResult.B_BEFORE_A;
						} else {
							// Equal averages fall back to the rating count: averages 4.2 and 4.2
							// with counts 10 and 7 put a first, and equal counts as well give
							// EQUAL.
							if (sa.getTotalCount() > sb.getTotalCount()) {
								return OrderResult.A_BEFORE_B;
							} else if (sa.getTotalCount() < sb.getTotalCount()) {
								return OrderResult.B_BEFORE_A;
							} else {
								return OrderResult.EQUAL;
							}
						}
					}
				}
			}
		}
	}

}
