/*
 * Orders the children of the games list. Elements that are not presenters come before presenters,
 * and presenters are ranked by a status and then a time, both looked up by topic category in the
 * supplied map. Each map value is a Pair whose first part is a PlayStatus and whose second part is
 * a Time or null.
 */
package com.elvovex.lib.tournament.ui;

import java.util.Map;

class MappedGameComparator implements com.elvovex.lib.view.layout.ChildOrder {
	
	MappedGameComparator(GamesListPanel gamesListPanel,
			Map cache) {
		owner = gamesListPanel;
		this.cache = cache;
	}

	final GamesListPanel owner;
	/**
	 * Raw map from topic category to Pair; every presenter's category must be a key, because a
	 * missing entry makes get return null and the getFirst call then throws NullPointerException.
	 */
	final Map cache;
	
	@Override
	public com.elvovex.lib.view.layout.OrderResult compare(com.elvovex.lib.gui.component.Element a, com.elvovex.lib.gui.component.Element b) {
		com.elvovex.lib.view.layout.OrderResult result = null;
		
		// elements that are no presenters go first
		if (!(a instanceof TournamentPresenter)) {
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
			final com.elvovex.lib.forum.model.Topic game1 = ((TournamentPresenter)a).getTournament();
			final com.elvovex.lib.forum.model.Topic game2 = ((TournamentPresenter)b).getTournament();
			
			// different types?
			com.elvovex.lib.cache2.PlayStatus type1 = (com.elvovex.lib.cache2.PlayStatus)((com.elvovex.lib.suid.Pair)cache.get(game1.getCategory())).getFirst();
			com.elvovex.lib.cache2.PlayStatus type2 = (com.elvovex.lib.cache2.PlayStatus)((com.elvovex.lib.suid.Pair)cache.get(game2.getCategory())).getFirst();
			if (type1 != type2) {
				// Lower ordinal first: statuses with ordinals 0 and 2 put a before b.
				if (type1.ordinal() < type2.ordinal()) {
					result = com.elvovex.lib.view.layout.OrderResult.A_BEFORE_B;
				} else {
					result = com.elvovex.lib.view.layout.OrderResult.B_BEFORE_A;
				}
			} else {
				// else the earlier time goes first, missing times go last
				com.elvovex.lib.time.Time time1 = (com.elvovex.lib.time.Time)((com.elvovex.lib.suid.Pair)cache.get(game1.getCategory())).getSecond();
				com.elvovex.lib.time.Time time2 = (com.elvovex.lib.time.Time)((com.elvovex.lib.suid.Pair)cache.get(game2.getCategory())).getSecond();
				// Worked case: time1 null with time2 set gives B_BEFORE_A, and both null gives
				// EQUAL.
				if (time1 == null) {
					if (time2 == null) {
						result = com.elvovex.lib.view.layout.OrderResult.EQUAL;
					} else {
						result = com.elvovex.lib.view.layout.OrderResult.B_BEFORE_A;
					}
				} else if (time2 == null) {
					result = com.elvovex.lib.view.layout.OrderResult.A_BEFORE_B;
				} else {
					// Equal times give EQUAL, so the result for a tie does not depend on argument
					// order.
					if (time1.isAfter(time2)) {
						// Reached when time1 is after time2, so b holds the earlier time.
						result = com.elvovex.lib.view.layout.OrderResult.B_BEFORE_A;
					} else if (time2.isAfter(time1)) {
						result = com.elvovex.lib.view.layout.OrderResult.A_BEFORE_B;
					} else {
						result = com.elvovex.lib.view.layout.OrderResult.EQUAL;
					}
				}
			}
		}

		return result;
	}
}
