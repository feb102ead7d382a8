/*
 * The three kinds of diff chunk: unchanged, added and deleted text.
 */
package com.elvovex.lib.diff;

public enum DiffType {

	EQUAL,
	FIXUP_ADD,
	FIXUP_DEL;
	
	private static final DiffType[] VALUES = values();
	
}
