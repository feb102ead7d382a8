package com.elvovex.lib.suid;

/**
 * Marker interface for keyable objects. 
 */
public interface Keyable {
	
}
