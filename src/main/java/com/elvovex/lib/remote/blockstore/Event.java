package com.elvovex.lib.remote.blockstore;

/**
 * Marker type with no methods.
 */
public interface Event
{
	// marker, no functionality
}
