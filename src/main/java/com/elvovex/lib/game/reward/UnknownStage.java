/*
 * Placeholder stage that StageSerializer builds for a stage tag it does not recognise. It has no
 * fields, reports the UNKNOWN type with code 'U', and its limitFor returns Long.MAX_VALUE for any
 * input.
 */
package com.elvovex.lib.game.reward;

public final class UnknownStage extends Stage {

	// ==============================================================================
	// STATIC properties
	// ==============================================================================

	public static final StageType UNKNOWN = new UnknownStageType('U');
	
	// ==============================================================================
	// CONSTRUCTORS
	// ==============================================================================
	
	UnknownStage() {
	}

	// ==============================================================================
	// PROPERTIES
	// ==============================================================================
	
	@Override
	public Format getKind() {
		return UNKNOWN;
	}

	@Override
	public long limitFor(long turns) {
		return Long.MAX_VALUE;
	}
}
