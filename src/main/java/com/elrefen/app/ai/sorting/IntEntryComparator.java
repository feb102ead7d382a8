/*
 * Compares Pair objects ascending by the Integer in each pair's second element. The first element
 * is ignored, and a second element that is not an Integer throws ClassCastException.
 */
package com.elrefen.app.ai.sorting;

import com.elvovex.lib.suid.Pair;

import java.util.Comparator;

final class IntEntryComparator implements Comparator {

	public int compare(Object a, Object b) {
		return compareEntries((Pair) a, (Pair) b);
	}

	public int compareEntries(Pair a, Pair b) {
		int distance1 = ((Integer) a.getSecond()).intValue();
		int distance2 = ((Integer) b.getSecond()).intValue();
		return distance1 < distance2 ? -1 : distance1 > distance2 ? 1 : 0;
	}

}
