/*
 * Orders submissions by pending user, then by locale, and places null entries and entries without
 * a pending user after the others.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.localized.LocalizedValue;

import java.util.Comparator;

final class SubmissionComparator implements Comparator {
	
	@Override
	public int compare(Object object1, Object object2) {
		return compareSubmissions((LocalizedValue)object1, (LocalizedValue)object2);
	}
	
	/** Compares the submissions by user, then by locale. */
	public int compareSubmissions(LocalizedValue entry1, LocalizedValue entry2) {
		// Two null entries, or two entries that both lack a pending user, keep the result at 0 and
		// count as equal.
		int result = 0;
		if (entry1 == null) {
			if (entry2 != null) {
				result = 1;
			}
		} else if (entry2 == null) {
			result = -1;
		} else {
			if (entry1.getPendUser() == null) {
				if (entry2.getPendUser() != null) {
					result = 1;
				}
			} else if (entry2.getPendUser() == null) {
				result = -1;
			} else {
				// The locale decides only when the users tie, so the locales of one user end up
				// next to each other.
				result = entry1.getPendUser().compareTo(entry2.getPendUser());
				if (result == 0) {
					result = entry1.getLocale().compareTo(entry2.getLocale());
				}
			}
		}
		return result;
	}
	
}
