/*
 * Orders list children with non-presenter elements first and presenters by their topic timestamp,
 * newest first.
 */
package com.elvovex.lib.tournament.ui;

final class RankComparator implements com.elvovex.lib.view.layout.ChildOrder {
	
	@Override
	public com.elvovex.lib.view.layout.OrderResult compare(com.elvovex.lib.gui.component.Element a, com.elvovex.lib.gui.component.Element b) {
		com.elvovex.lib.view.layout.OrderResult result = null;
		
		// elements that are no presenters go first
		if (!(a instanceof TournamentPresenter)) {
			// Two non-presenters give EQUAL; a non-presenter against a presenter puts the
			// non-presenter first.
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
			
			// the higher timestamp goes first
			if (a2.getTimestamp() > b2.getTimestamp()) {
				// Example: timestamps 200 and 100 give A_BEFORE_B, swapping the arguments gives
				// B_BEFORE_A, and 150 against 150 gives EQUAL.
				result = com.elvovex.lib.view.layout.OrderResult.A_BEFORE_B;
			} else if (a2.getTimestamp() < b2.getTimestamp()) {
				result = com.elvovex.lib.view.layout.OrderResult.B_BEFORE_A;
			} else {
				result = com.elvovex.lib.view.layout.OrderResult.EQUAL;
			}
		}
		
		return result;
	}
	
}
