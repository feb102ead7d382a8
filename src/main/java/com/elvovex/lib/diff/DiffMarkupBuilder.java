/*
 * Turns an ordered list of diff chunks into one markup string. Each chunk's text is escaped and,
 * by type, left plain, wrapped in a fill tag, or wrapped in fill plus kill tags. Chunks render in
 * the order they were added.
 */
package com.elvovex.lib.diff;

import com.elvovex.lib.markup.StringDecorated;

import java.util.ArrayList;
import java.util.List;

public final class DiffMarkupBuilder {

	private List entries;
	
	private DiffMarkupBuilder() {
	}
	
	/**
	 * The length is only the list's starting capacity. MarkupDiffer passes the number of diff
	 * operations, and adding more chunks still works.
	 */
	public static DiffMarkupBuilder create(int length) {
		DiffMarkupBuilder result = new DiffMarkupBuilder();
		result.entries = new ArrayList(length);
		return result;
	}
	
	public void add(DiffChunk chunk) {
		entries.add(chunk);
	}
	
	public String getResult() {
		// The capacity is a starting size based on the chunk count, not on the text length. The
		// builder grows as needed.
		StringBuilder builder = new StringBuilder(entries.size());
		
		for (int i = 0; i < entries.size(); i++) {
			DiffChunk diff = (DiffChunk)entries.get(i);
			// The text is escaped before the tags are added around it, so the only tags in the
			// output are the ones this method writes.
			String escapedtext = StringDecorated.escapeTags(diff.getText());
			
			switch (diff.getType()) {
				case EQUAL:
					builder.append(escapedtext);
					break;
					
				case FIXUP_ADD:
					builder.append("{FILL:a000ff00}" + escapedtext + "{/FILL}");
					break;
				
				case FIXUP_DEL:
					builder.append("{FILL:a0ff6000}{KILL}" + escapedtext + "{/KILL}{/FILL}");
					break;
				
				// All three current types are handled above, so this is reached only if a new type
				// is added without a case here.
				default:
					throw new RuntimeException("Type not implemented: " + diff.getType());
			}
		}
		
		return builder.toString();
	}
	
}
