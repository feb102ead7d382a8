/*
 * Orders Tracker objects by getEnd, largest first, with nulls after all non-null values; compare
 * casts its raw arguments and delegates to compareByCount.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.localized.Tracker;

import java.util.Comparator;

final class PhraseCountComparator implements Comparator {

    @Override
    public int compare(Object object1, Object object2) {
        // An argument that is not a Tracker fails this cast with ClassCastException.
        return compareByCount((Tracker)object1, (Tracker)object2);
    }
    
    /**
     * E.g. getEnd values 40 and 25 give -1, 25 and 40 fall through to the starting 1, and equal
     * values give 0.
     */
    public int compareByCount(Tracker tracker1, Tracker tracker2) {
        // Defaults to 1, which covers a null first argument; two nulls compare as 0.
        int result = (tracker1 == null && tracker2 == null) ? 0 : 1;
        
        if (tracker1 != null) { // !null < null
            if (tracker2 == null) {
                result = -1;
            } else {
                if (tracker1.getEnd() == tracker2.getEnd()) {
                    result = 0;
                } else if (tracker1.getEnd() > tracker2.getEnd()) { // descending
                    result = -1;
                }
            }
        }
        
        return result;
    }

}
