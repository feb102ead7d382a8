/*
 * Compares two strings with one shared DiffAlgorithm and turns each resulting operation into a
 * DiffChunk, in the order returned. The chunks go into a DiffMarkupBuilder, which the caller
 * renders with getResult.
 */
package com.elvovex.lib.diff;

import java.util.Iterator;
import java.util.LinkedList;

public final class MarkupDiffer {

	/**
	 * One static instance serves every call to diff.
	 */
	private static DiffAlgorithm differ = new DiffAlgorithm();
	
	public static DiffMarkupBuilder diff(String first, String second) {
		LinkedList list = differ.compare(first, second);
		DiffMarkupBuilder result = DiffMarkupBuilder.create(list.size());
		for (Iterator i = list.iterator(); i.hasNext(); ) {
			Diff diff = (Diff)i.next();
			
			DiffType type;
			
			// Equal text maps to EQUAL, inserted text to FIXUP_ADD and deleted text to FIXUP_DEL.
			// Any other kind throws.
			switch (diff.kind) {
				case EQUAL:
					type = DiffType.EQUAL;
					break;
					
				case INSERT:
					type = DiffType.FIXUP_ADD;
					break;
				
				case DELETE:
					type = DiffType.FIXUP_DEL;
					break;
				
				default:
					throw new RuntimeException("Operation not implemented: " + diff.kind);
			}
			
			// create our chunk
			result.add(DiffChunk.create(type, diff.text));
		}
		
		return result;
	}
	
}
