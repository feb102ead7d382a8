package com.elvovex.lib.server.setup;

import com.elvovex.lib.b.a.cache.NetworkDiscovery;

/** Provides additional server options. */
public interface ServerOptions {

    /**
     * The discovery used to reach the server.
     */
    public NetworkDiscovery getSetup();
    
    /** The key. */
    public String getKey();
    
}
