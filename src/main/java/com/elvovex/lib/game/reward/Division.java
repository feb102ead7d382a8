/*
 * Abstract base for the Scenario subclasses that DivisionSerializer handles; it holds only the
 * shared serializer, which picks between TurnLimitedMatch and InfiniteMatch by a one-letter tag.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;

public abstract class Division extends Scenario {
	
	// ==============================================================================
	// STATIC properties
	// ==============================================================================

	static final ObjectSerializer serializer = new DivisionSerializer();
	
	// ==============================================================================
	// CONSTRUCTORS
	// ==============================================================================
	
	protected Division() {
	}
}
