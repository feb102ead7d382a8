/*
 * The StageType behind UnknownStage.UNKNOWN, with code 'U' and a translatable name;
 * StageTypeSerializer also returns this instance for any code it cannot map.
 */
package com.elvovex.lib.game.reward;

final class UnknownStageType extends StageType {

	// ==============================================================================
	// CONSTRUCTORS
	// ==============================================================================

	UnknownStageType(char code) {
		super(code);
	}
	
	// ==============================================================================
	// FUNCTIONALITY
	// ==============================================================================

	@Override
	public String getName() {
		return "Unknown[i18n]: Unknown";
	}
}
