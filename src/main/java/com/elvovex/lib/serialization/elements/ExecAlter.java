package com.elvovex.lib.serialization.elements;

/**
 * The execution of a payload to update the world state.
 */
public final class ExecAlter extends Alter {
	
    Object payload;
    
    ExecAlter() {
    }
    
    public Object getPayload() {
		return payload;
	}
    
    @Override
    public String toString() {
    	return "ALTER_EXEC";
    }
}
