/*
 * Alter that initializes a game from Time settings and Format info. Both are exposed read-only and
 * set only within the package, and dispatch routes this alter to onInit.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.game.reward.Format;
import com.elvovex.lib.time.Time;

/**
 * The instruction to initialize the game.
 */
public final class InitAlter extends Alter {
	
	Time settings;
	Format info;
    
    InitAlter() {
    }
    
    public Time getSettings() {
		return settings;
	}
    
    public Format getInfo() {
		return info;
	}
    
    @Override
    public String toString() {
    	return "ALTER_INIT";
    }
}
