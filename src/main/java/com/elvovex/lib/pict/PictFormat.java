package com.elvovex.lib.pict;

public enum PictFormat {

	// how to encode pictures
	PNG, // Portable Network Graphics (default)
	INT_SMOOTH, // ours with smoothing
	INT_PIXELY; // ours without smoothing
	
	/**
	 * Cached values() array, so no copy is made per lookup.
	 */
	private static final PictFormat[] VALUES = PictFormat.values();
}
