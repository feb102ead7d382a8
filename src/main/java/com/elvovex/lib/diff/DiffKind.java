/*
 * Names the three operations a Diff step can record: removed, added or unchanged text.
 */
package com.elvovex.lib.diff;

public enum DiffKind {

	DELETE, INSERT, EQUAL
	
}
