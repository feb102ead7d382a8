package com.elvovex.lib.font;

/**
 * Convenience class for text layouts.
 */
public abstract class AbstractTextLayout implements TextLayout {
	
	@Override
	public int findIndexAt(CharSequence seq, int width) {
		// find the index by binary search
		int right = seq.length();
		// When the whole text fits within the width, the full length is returned without
		// searching.
		if (getRangeWidth(seq, 0, right) > width) {
			int left = 0;
			// Binary search over prefix lengths 0..length; each probe measures the prefix from
			// index 0.
			while (left <= right) {
				int target = (left + right) / 2;
				int w = getRangeWidth(seq, 0, target);
				
				if (w == width) {
					return target;
				} else if (w > width) {
					// A prefix that is too wide cannot be the answer, so the upper bound drops
					// below it.
					right = target - 1; // need excluding the last char
				} else {
					left = target + 1;
				}
			}
			// Here right is the longest prefix narrower than width. Example: prefix widths
			// 0,5,10,15 with width 12 end with right = 2.
			return right;
		} else {
			return right;
		}
	}

}
