/*
 * The StageType for tournaments, with a translatable name key; Tournament.TYPE holds the instance
 * built with code 'T', which StageTypeSerializer maps back to that constant.
 */
package com.elvovex.lib.game.reward;

final class TournamentType extends StageType {

	// ==============================================================================
	// CONSTRUCTORS
	// ==============================================================================

	TournamentType(char code) {
		super(code);
	}
	
	// ==============================================================================
	// FUNCTIONALITY
	// ==============================================================================

	@Override
	public String getName() {
		return "Tournament[i18n]: Tournament";
	}
}
