/*
 * Marker type behind Key.DEVICE; holders match that instance by identity.
 */
package com.elvovex.lib.boot.config;

final class DeviceKey implements Key {
	
}
