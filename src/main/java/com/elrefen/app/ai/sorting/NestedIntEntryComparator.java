/*
 * Orders Pair objects whose second element is itself a Pair, ascending by the Integer in that
 * inner pair's second slot: (x,(y,3)) sorts before (z,(w,7)).
 */
package com.elrefen.app.ai.sorting;

import com.elvovex.lib.suid.Pair;

import java.util.Comparator;

final class NestedIntEntryComparator implements Comparator {

	public int compare(Object a, Object b) {
		return compareEntries((Pair) a, (Pair) b);
	}

	public int compareEntries(Pair a, Pair b) {
		int distance1 = ((Integer) ((Pair) a.getSecond()).getSecond()).intValue();
		int distance2 = ((Integer) ((Pair) b.getSecond()).getSecond()).intValue();
		return distance1 < distance2 ? -1 : distance1 > distance2 ? 1 : 0;
	}
}
