package com.elvovex.lib.font;

/**
 * A sparse byte map containing values indexed by unicode characters. It is implemented as a table of pages,
 * 512 bytes each.
 */
final class SparseByteMap {
	// unused
	short flags;
	short minChar;
	short maxChar;
	short shift;
	short mask;
	short count;
	short limit;
	
	// two-level page table
	byte[][] pages;
	
	/**
	 * Get the value located at the provided char index.
	 */
	final int lookup(char ch) {
		// get the page, if any
		if (pages != null) {
			// The top 7 bits of the char pick one of 128 pages, and the low 9 bits pick the slot.
			// Example: char 1000 is page 1, slot 488.
			byte[] page = pages[ch >>> 9];
			if (page != null) {
				// Bytes are signed, so a stored value of 200 reads back as -56.
				return page[ch & 511];
			}
		}
		
		// unassigned -> 0
		return 0;
	}
	
	/**
	 * Sets the byte value at the provided position.
	 */
	final void store(int pos, int value) {
		// if no page table, create it
		if (pages == null) pages = new byte[128][]; // since 2^7 * 2^9 = 2^16
		
		// get the page, if any
		byte[] page = pages[pos >>> 9];
		// Pages are allocated on first write. pos must be within 0..65535, or indexing the page
		// table throws.
		if (page == null) {
			page = new byte[512];  // since 2^9 = 512
			pages[pos >>> 9] = page;
		}
		
		// store into array
		page[pos & 511] = (byte)value;
	}
	
}
