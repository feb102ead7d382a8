/*
 * Orders enrollment statistics for display. A higher sticky value comes first. On a tie, the
 * earlier last post comes first, and a null last post comes ahead of any set one.
 */
package com.elvovex.lib.tournament.ui;

import java.util.Comparator;

import com.elvovex.lib.forum.model.Statistics;

final class EnrollmentComparator implements Comparator {
		
	@Override
	public int compare(Object o1, Object o2) {
		return compareEnrollments((Statistics)o1, (Statistics)o2);
	}
	
	/**
	 * Examples: sticky 5 against 3 gives -1. Equal sticky with last posts 10 and 20 gives -1.
	 * Equal sticky with both last posts null gives 0.
	 */
	public int compareEnrollments(Statistics stats1, Statistics stats2) {
		int result = 0; 
		if (stats1.getSticky() > stats2.getSticky()) {
			result = -1;
		} else if (stats1.getSticky() >= stats2.getSticky()) {
			if ((stats1.getLastPost() != null) && (stats2.getLastPost() != null)) {				
				if (stats1.getLastPost() < stats2.getLastPost()) result = -1;
				else if (stats1.getLastPost() > stats2.getLastPost()) result = 1; 
			} else if ((stats1.getLastPost() == null) && (stats2.getLastPost() == null)) {
				// no result necessary (they're the same)
			} else if (stats1.getLastPost() == null) {
				result = -1;
			} else {
				result = 1;
			}
		} else {
			result = 1;
		}	
	
		return result;
	}
}
