/*
 * Orders layout children so non-presenter elements come ahead of DownloadPresenter elements. Among
 * presenters, pending packages come first, then the package whose user id is later.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.Status;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;

final class ContentOrderComparator implements ChildOrder {

	@Override
	public OrderResult compare(Element a, Element b) {
		if (!(a instanceof DownloadPresenter)) {
			return (b instanceof DownloadPresenter) ? OrderResult.A_BEFORE_B : OrderResult.EQUAL;
		} else if (!(b instanceof DownloadPresenter)) {
			return OrderResult.B_BEFORE_A;
		} else {
			// NOTE: pending packs first, then by user
			Account pa = ((DownloadPresenter)a).getPackage();
			Account pb = ((DownloadPresenter)b).getPackage();
			// Both user ids are cast to Suid, and two pending packages or equal ids give EQUAL.
			// Example: a and b both approved, with a's id after b's, gives A_BEFORE_B; a approved
			// against b pending gives B_BEFORE_A.
			return (pa.getStatus() == Status.PENDING) ? ((pb.getStatus() == Status.PENDING) ? OrderResult.EQUAL : OrderResult.A_BEFORE_B) : 
				((pb.getStatus() == Status.PENDING) ? OrderResult.B_BEFORE_A : 
				((((Suid)pa.getUser().getId()).isAfter((Suid)pb.getUser().getId()) ? OrderResult.A_BEFORE_B :
				((((Suid)pb.getUser().getId()).isAfter((Suid)pa.getUser().getId()) ? OrderResult.B_BEFORE_A : 
					OrderResult.EQUAL)))));
		}
	}

}
