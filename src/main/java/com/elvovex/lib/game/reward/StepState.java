package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * This describes the step type of the game state.
 */
public enum StepState {
	
	/**
	 * The ordinal is the serialized form, so constant order must stay fixed.
	 */
	INIT('s'),
    LIVE('*'),
    OVER('x');

	public static final ObjectSerializer SERIALIZER = new StepStateSerializer();
	
    private char symbol;

    /** Returns a cached instance of all enum values. */
    public static StepState[] all() {
        return VALUES;
    }
    /**
     * A shared cached array that must not be modified.
     */
    private static final StepState[] VALUES = values();
    
    private StepState(char symbol) {
        this.symbol = symbol;
    }

}
