/*
 * Match type behind TurnLimitedMatch.instance, built with code 'M', with a fixed name.
 */
package com.elvovex.lib.game.reward;

final class StandardMatchType extends MatchType {
	
	StandardMatchType(char code) {
		super(code);
	}

	@Override
	public String getName() {
		return "Match[i18n]: Match";
	}

}
