package com.elvovex.lib.boot.graphics;

import java.util.Comparator;

/**
 * Compares two points by their coordinates with priority on the y-axis.
 */
class PointComparator implements Comparator {

	final AtlasPage owner;

	PointComparator(AtlasPage container) {
		this.owner = container;
	}
	
	@Override
	public int compare(Object data1, Object data2) {
		return comparePoints((Point) data1, (Point) data2);
	}

	/**
	 * Compares by point
	 * @param a
	 * @param b
	 * @return
	 */
	public int comparePoints(Point a, Point b) {
		// Orders by y first, then x, so sorting walks rows top to bottom and left to right within
		// a row. Equal points only when both coordinates match.
		int compare = -1;
		if (a.y == b.y) {
			if (a.x == b.x) {
				compare = 0;
			} else {
				compare = (a.x >= b.x) ? 1 : -1;
			}
		} else {
			compare = (a.y >= b.y) ? 1 : -1;
		}
		return compare;
	}
}
