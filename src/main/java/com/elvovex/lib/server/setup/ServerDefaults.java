package com.elvovex.lib.server.setup;

import com.elvovex.lib.boot.app.config.core.Tagged;

/** Provides some default values such as the setup port. */
public final class ServerDefaults implements Tagged {

    public static int getPort() {
        // Fixed at 8090 with no setter, unlike the host.
        return 8090;
    }
    
    /**
     * Static and mutable, so a setHost call affects every DefaultServerOptions created afterwards
     * but not ones already built.
     */
    private static String host = "localhost";
    
    public static String getHost() {
        return host;
    }
    
    public static void setHost(String host) {
        ServerDefaults.host = host;
    }
    
}
