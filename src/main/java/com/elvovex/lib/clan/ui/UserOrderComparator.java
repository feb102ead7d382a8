/*
 * Orders list rows for the adapter's sort, and places children that are not rows after the rows.
 * Rows whose address account is in the lobby come first. Within the same lobby state, rows with a
 * loaded address precede those without. Among those, earlier archive times go first and rows
 * missing a time go last.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.OrderResult;
import com.elvovex.lib.account.access.MailAddress;

class UserOrderComparator implements ChildOrder {

	final UserListController controller;
	
	UserOrderComparator(UserListController controller) {
		this.controller = controller;
	}
	
	@Override
	public OrderResult compare(Element childA, Element childB) {
		OrderResult result;
		if (!(childA instanceof MemberView)) {
			result = OrderResult.B_BEFORE_A;
		} else if (!(childB instanceof MemberView)) {
			result = OrderResult.A_BEFORE_B;
		} else {
			// are a or b in the lobby?
			MailAddress adminA = ((MemberView)childA).getRole(); 
			MailAddress adminB = ((MemberView)childB).getRole(); 
			// A row with no loaded address passes null as the account.
			boolean inLobbyA = controller.connection.getConnection().getUserManager().isInLobby(adminA != null ? adminA.getAccount() : null);
			boolean inLobbyB = controller.connection.getConnection().getUserManager().isInLobby(adminB != null ? adminB.getAccount() : null);
			// For example, if A is in the lobby and B is not, the result is A_BEFORE_B whatever
			// their addresses or times.
			if (inLobbyA == inLobbyB) {
				if (adminA != null) {
					if (adminB != null) {
						// order by time
						Time timeA = adminA.getArchiveRef();
						Time timeB = adminB.getArchiveRef();
						// If A's time is before B's, A goes first. A row with a time beats one
						// without, and two missing times are EQUAL.
						if (timeA != null) {
							if (timeB != null) {
								if (timeA.sameAs(timeB)) {
									result = OrderResult.EQUAL;
								} else if (timeA.isBefore(timeB)) {
									result = OrderResult.A_BEFORE_B;
								} else {
									result = OrderResult.B_BEFORE_A;
								}
							} else {
								result = OrderResult.A_BEFORE_B;
							}
						} else if (timeB != null) {
								result = OrderResult.B_BEFORE_A;
						} else {
							result = OrderResult.EQUAL;
						}
					} else {
						result = OrderResult.A_BEFORE_B;
					}
				} else {
					if (adminB != null) {
						result = OrderResult.B_BEFORE_A;
					} else {
						result = OrderResult.EQUAL;
					}
				}
			} else if (inLobbyA) {
				result = OrderResult.A_BEFORE_B;
			} else {
				result = OrderResult.B_BEFORE_A;
			}
		}
		return result;
	}

}
