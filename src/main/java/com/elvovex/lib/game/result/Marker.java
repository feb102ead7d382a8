package com.elvovex.lib.game.result;

/**
 * A marker without any members.
 * 
 *
 */
public interface Marker {

	
}
