/*
 * Abstract Format for staged competitions. Every stage type reports isTeamBased false, so
 * Format.isIndividual is true for all of them. Concrete subclasses supply only a name, and
 * StageTypeSerializer stores them by their code.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;

public abstract class StageType extends Format {
	
	// ==============================================================================
	// STATIC properties
	// ==============================================================================

	public static final ObjectSerializer serializer = new StageTypeSerializer();
	
	// ==============================================================================
	// CONSTRUCTORS
	// ==============================================================================
	
	protected StageType(char code) {
		super(code);
	}
	
	// ==============================================================================
	// PROPERTIES
	// ==============================================================================

	@Override
	public boolean isTeamBased() {
		return false;
	}
}
