package com.elvovex.lib.tournament.ui;

/**
 * Orders the list children: open tournaments before closed ones, then newer timestamps first.
 */
final class GameOrderComparator implements com.elvovex.lib.view.layout.ChildOrder {
	
	@Override
	public com.elvovex.lib.view.layout.OrderResult compare(com.elvovex.lib.gui.component.Element a, com.elvovex.lib.gui.component.Element b) {
		com.elvovex.lib.view.layout.OrderResult result = null;
		
		// elements that are no presenters go first
		if (!(a instanceof TournamentPresenter)) {
			// A non-presenter wins over a presenter, and two non-presenters compare as equal.
			result = (b instanceof TournamentPresenter) ? com.elvovex.lib.view.layout.OrderResult.A_BEFORE_B
					: com.elvovex.lib.view.layout.OrderResult.EQUAL;
		}
		
		// same for the second element
		if (result == null) {
			if (!(b instanceof TournamentPresenter)) {
				result = com.elvovex.lib.view.layout.OrderResult.B_BEFORE_A;
			}
		}
		
		// compare the tournaments
		if (result == null) {
			// Reaching here means both are presenters, so the casts cannot fail.
			final com.elvovex.lib.forum.model.Topic game1 = ((TournamentPresenter)a).getTournament();
			final com.elvovex.lib.forum.model.Topic game2 = ((TournamentPresenter)b).getTournament();
			
			// open goes before closed
			if (game1.getTopicForum().getState().isOpen() && !game2.getTopicForum().getState().isOpen()) {
				result = com.elvovex.lib.view.layout.OrderResult.A_BEFORE_B;
			}
			
			// closed goes after open
			if (result == null) {
				if (!game1.getTopicForum().getState().isOpen() && game2.getTopicForum().getState().isOpen()) {
					result = com.elvovex.lib.view.layout.OrderResult.B_BEFORE_A;
				}
			}
			
			// otherwise the higher timestamp goes first
			if (result == null) {
				// With equal open state, the higher timestamp comes first, and equal timestamps
				// give EQUAL.
				if (game1.getTimestamp() > game2.getTimestamp()) {
					result = com.elvovex.lib.view.layout.OrderResult.A_BEFORE_B;
				} else if (game1.getTimestamp() < game2.getTimestamp()) {
					result = com.elvovex.lib.view.layout.OrderResult.B_BEFORE_A;
				} else {
					result = com.elvovex.lib.view.layout.OrderResult.EQUAL;
				}
			}
		}
		
		return result;
	}
	
}
