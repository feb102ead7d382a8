/*
 * Orders Pair objects ascending by the Integer in their second element, the same way
 * IntEntryComparator does. The first element plays no part, so equal values compare as 0.
 */
package com.elrefen.app.ai.sorting;

import com.elvovex.lib.suid.Pair;

import java.util.Comparator;

final class IntEntryOrderComparator implements Comparator {

	public int compare(Object a, Object b) {
		return compareEntries((Pair) a, (Pair) b);
	}

	public int compareEntries(Pair a, Pair b) {
		int distance1 = ((Integer) a.getSecond()).intValue();
		int distance2 = ((Integer) b.getSecond()).intValue();
		return distance1 < distance2 ? -1 : distance1 > distance2 ? 1 : 0;
	}

}
