/*
 * Immutable pair of a diff type and its text; instances come only from create, because the
 * constructor is private.
 */
package com.elvovex.lib.diff;

public final class DiffChunk {

	private DiffType type;
	private String text;
	
	private DiffChunk() {
	}
	
	public static DiffChunk create(DiffType type, String text) {
		DiffChunk result = new DiffChunk();
		result.type = type;
		result.text = text;
		return result;
	}
	
	public DiffType getType() {
		return type;
	}
	
	public String getText() {
		return text;
	}
	
}
