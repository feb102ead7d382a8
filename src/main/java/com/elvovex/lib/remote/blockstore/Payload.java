package com.elvovex.lib.remote.blockstore;

/**
 * Marker type for objects carried as request content.
 */
public interface Payload
{
	// marker, no functionality
}
