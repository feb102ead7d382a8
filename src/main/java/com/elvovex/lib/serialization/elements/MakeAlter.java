/*
 * Alter that creates a game from Time settings and a SeededRandom world. Both are readable through
 * getters and set only within the package, and dispatch routes this alter to onMake.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.time.Time;

/**
 * The instruction to create a new game.
 */
public final class MakeAlter extends Alter {
	
	Time settings;
    SeededRandom world;
    
    MakeAlter() {
    }
    
    public Time getSettings() {
		return settings;
	}
    
    public SeededRandom getWorld() {
		return world;
	}
    
    @Override
    public String toString() {
    	return "ALTER_MAKE";
    }
}
