package com.elrefen.app.ai.budget;

import com.elrefen.app.formation.Unit;

import java.util.Comparator;

/**
 * Raw Comparator: every element compared must be a Unit, or the cast throws ClassCastException.
 */
final class ActionPriorityComparator implements Comparator {

	@Override
	public int compare(final Object o1, final Object o2) {
		return comparePriority((Unit) o1, (Unit) o2);
	}

	public int comparePriority(final Unit f1, final Unit f2) {
		final int pri1 = f1.getUpgrade().getPriority();
		final int pri2 = f2.getUpgrade().getPriority();

		// priorities of 50 and above come after those below 50;
		// within the same section the higher priority comes first
		int result = -1;
		// Within one section a higher priority sorts first: pri1 < pri2 gives 1, equal gives 0,
		// and otherwise -1.
		if (pri1 < 50 && pri2 < 50) {
			if (pri1 <= pri2) {
				result = pri1 < pri2 ? 1 : 0;
			}
		} else if (pri1 >= 50) {
			if (pri2 < 50) {
				result = 1;
			} else if (pri1 <= pri2) {
				result = pri1 < pri2 ? 1 : 0;
			}
		}

		return result;
	}

}
