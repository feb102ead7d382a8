package com.elvovex.lib.auth.key;

/**
 * A single right that Permissions may hold: read, write, or X (full control, as for an admin).
 * 
 * Note: do not reorder items; the ordinal is the bit in Permissions.
 */
public enum AccessFlag {

	R,
	W,
	X;

}
