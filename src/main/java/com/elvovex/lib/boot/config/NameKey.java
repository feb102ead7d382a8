/*
 * Marker type behind Key.NAME; holders match that instance by identity.
 */
package com.elvovex.lib.boot.config;

final class NameKey implements Key {
	
}
