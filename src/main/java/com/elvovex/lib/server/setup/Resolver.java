package com.elvovex.lib.server.setup;

import com.elvovex.lib.boot.config.Store;

/** Allows to map a store to an object. */
public interface Resolver {

    /**
     * Returns the object mapped to the given store, or null when there is none.
     */
    public Object resolve(Store store);
    
}
