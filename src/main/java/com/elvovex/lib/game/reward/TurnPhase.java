package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * This describes the Phase type of the game TurnState.
 */
public enum TurnPhase {
	
	/**
	 * The ordinal is the serialized byte, so constant order must not change.
	 */
	INIT('s'),
    LIVE('*'),
    OVER('x');

	public static final ObjectSerializer SERIALIZER = new TurnPhaseSerializer();
	
    private char symbol;

    /** Returns a cached instance of all enum values. */
    public static TurnPhase[] all() {
        return VALUES;
    }
    /**
     * A shared cached array that must not be modified.
     */
    private static final TurnPhase[] VALUES = values();
    
    private TurnPhase(char symbol) {
        this.symbol = symbol;
    }

}
