package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.game.reward.Format;
import com.elvovex.lib.core.time.setup.Settings;

/**
 * The instruction to initialize the game.
 */
public final class InitAlter extends Alter {
	
	Settings settings;
	Format info;
    
    InitAlter() {
    }
    
    public Settings getSettings() {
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
