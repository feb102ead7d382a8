package com.elvovex.lib.serialization.elements;

/** 
 * The instruction for the player to quit.
 */
public final class QuitOrder extends Order {
	
	QuitOrder() {
	}
	
    @Override
    public String toString() {
    	return "ALTER_QUIT";
    }
}
