package com.elvovex.lib.suid;

/**
 * Marker interface for keyable items. 
 */
public interface KeyableItem extends Keyable {

}
