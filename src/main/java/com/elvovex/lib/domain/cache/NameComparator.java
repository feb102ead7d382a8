/*
 * Orders text keys by their text, placing null keys after all others and treating two nulls as
 * equal; e.g. compare(null, k) returns 1.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.localized.TextKey;

import java.util.Comparator;

final class NameComparator implements Comparator {
	@Override
	public int compare(Object a, Object b) {
		return compareNames((TextKey)a, (TextKey)b);
	}

    public int compareNames(TextKey a, TextKey b) {
    	if (a == null) {
    		if (b == null) {
    			return 0;
    		} else {
        		return 1;
    		}
    	} else if (b == null) {
    		return -1;
    	}
    	return a.getText().compareTo(b.getText());
    }

}
