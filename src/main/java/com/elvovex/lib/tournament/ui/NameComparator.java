/*
 * Orders list children so that non-presenter elements lead and presenters follow, sorted by their
 * topic titles in ascending compareTo order.
 */
package com.elvovex.lib.tournament.ui;

final class NameComparator implements com.elvovex.lib.view.layout.ChildOrder {
	
	@Override
	public com.elvovex.lib.view.layout.OrderResult compare(com.elvovex.lib.gui.component.Element a, com.elvovex.lib.gui.component.Element b) {
		com.elvovex.lib.view.layout.OrderResult result = null;
		
		// elements that are no presenters go first
		if (!(a instanceof TournamentPresenter)) {
			// Two non-presenters give EQUAL; a non-presenter against a presenter gives A_BEFORE_B.
			result = (b instanceof TournamentPresenter) ? com.elvovex.lib.view.layout.OrderResult.A_BEFORE_B : com.elvovex.lib.view.layout.OrderResult.EQUAL;
		}
		
		// same for the second element
		if (result == null) {
			if (!(b instanceof TournamentPresenter)) {
				result = com.elvovex.lib.view.layout.OrderResult.B_BEFORE_A;
			}
		}
		
		// compare the tournaments
		if (result == null) {
			final com.elvovex.lib.forum.model.Topic a2 = ((TournamentPresenter)a).getTournament();
			final com.elvovex.lib.forum.model.Topic b2 = ((TournamentPresenter)b).getTournament();
			
			// the title that comes first alphabetically goes first
			if (a2.getTitle().equals(b2.getTitle())) {
				// Equal titles are settled by equals before compareTo is called, so only differing
				// titles reach the compareTo branch.
				result = com.elvovex.lib.view.layout.OrderResult.EQUAL;
			} else if (a2.getTitle().compareTo(b2.getTitle()) <= 0) {
				// Titles must be non-null; a null title on a throws NullPointerException at the
				// equals call above.
				result = com.elvovex.lib.view.layout.OrderResult.A_BEFORE_B;
			} else {
				result = com.elvovex.lib.view.layout.OrderResult.B_BEFORE_A;
			}
		}
		
		return result;
	}
	
}
