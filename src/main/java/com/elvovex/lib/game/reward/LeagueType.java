/*
 * The StageType for leagues, whose name is a translatable key that Format.describe passes to
 * Messages; League.TYPE holds the instance built with code 'G'.
 */
package com.elvovex.lib.game.reward;

final class LeagueType extends StageType {

	// ==============================================================================
	// CONSTRUCTORS
	// ==============================================================================

	LeagueType(char code) {
		super(code);
	}
	
	// ==============================================================================
	// FUNCTIONALITY
	// ==============================================================================

	@Override
	public String getName() {
		return "League[i18n]: League";
	}
}
