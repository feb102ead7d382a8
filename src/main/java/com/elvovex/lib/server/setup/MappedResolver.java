package com.elvovex.lib.server.setup;

import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.boot.config.Store;

/** Provides a manual mapping between stores and objects, given as
 * pairs of store (first) and object (second). Stores that are not
 * listed resolve to null. */
public final class MappedResolver implements Resolver {

    /**
     * Each pair holds a Store first and the mapped object second.
     */
    private Pair[] entries;
    
    public MappedResolver(Pair... entries) {
        this.entries = entries;
    }
    
    @Override
    public Object resolve(Store store) {
        // A linear scan where the first matching pair wins, so a duplicate store later in the list
        // is never reached.
        for (int i=0; i<this.entries.length; i++) {
            // The first element of every pair must be a Store, or the cast fails with a
            // ClassCastException.
            if (((Store)this.entries[i].getFirst()).equals(store)) {
                return this.entries[i].getSecond();
            }
        }
        return null;
    }

}
