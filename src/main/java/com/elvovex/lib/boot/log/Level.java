package com.elvovex.lib.boot.log;

/**
 * Standard levels for logging messages (debug, info, warn, error).
 */
public enum Level {

	/**
	 * The order of the constants is the severity order used by LevelFilterLogger; reordering them
	 * changes what gets filtered.
	 */
	D, I, W, E;
	
	// === CONSTANTS ===
	
	private static final Level[] all = Level.values();
	
	// === OPERATIONS ===
	
	public char toChar() {
		switch (this) {
			case D: return 'D';
			case I: return 'I';
			case W: return 'W';
			case E: return 'E';
			// Reached only if a constant is added without a matching character.
			default: throw new RuntimeException("Char not implemented: " + this);
		}
	}
	
}
