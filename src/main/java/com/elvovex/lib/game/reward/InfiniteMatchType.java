/*
 * Match type behind InfiniteMatch.instance, created with code 'I', whose getName returns a fixed
 * string.
 */
package com.elvovex.lib.game.reward;

final class InfiniteMatchType extends MatchType {
	
	InfiniteMatchType(char code) {
		super(code);
	}

	@Override
	public String getName() {
		return "MatchOngoing[i18n]: Match - Ongoing";
	}

}
