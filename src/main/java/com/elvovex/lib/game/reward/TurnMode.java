package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.text.Messages;

/**
 * Defines a turn mode for a game.
 * 
 */
public enum TurnMode {

	// ==============================================================================
	// ENUM constants
	// ==============================================================================

	WEGO("WEGO", "We-Go"),
	/**
	 * The enum is stored by ordinal, so inserting or reordering constants changes the meaning of
	 * stored data.
	 */
	WEGO_FAST("WEGO-Fast", "We-Go Fast"),
	IGYO("IGYG", "I-Go, You-Go"),
	REAL("REAL", "Real-Time");

	// ==============================================================================
	// STATIC properties
	// ==============================================================================

	public static final ObjectSerializer serializer = new TurnModeSerializer();
	
	/**
	 * The array is cached once because values() creates a new copy on every call; callers get this
	 * same shared array.
	 */
	private static final TurnMode[] VALUES = TurnMode.values();

	
	// ==============================================================================
	// STATIC methods
	// ==============================================================================

	public static TurnMode[] getValues() {
		return VALUES;
	}
	
	// ==============================================================================
	// CONSTRUCTORS
	// ==============================================================================
	
	private TurnMode(String code, String label) {
		this.code = code;
		this.label = label;
	}

	// ==============================================================================
	// PROPERTIES
	// ==============================================================================
	
	private String code;
	
	private String label;
	
	// ==============================================================================
	// METHODS
	// ==============================================================================

	/**
	 * Turn based modes: the orders of a turn can be taken back and redone until they are sent;
	 * not in real time.
	 */
	public boolean isEnabled() {
		return this != REAL;
	}

	@Override
	public String toString() {
		// Shows the translated label; the code field is never read in this class.
		return Messages.translate(label);		
	}
}
