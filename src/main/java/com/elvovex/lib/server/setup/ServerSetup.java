package com.elvovex.lib.server.setup;

/** Defines a server setup/configuration for a client. This class holds
 * the resolver and server options. */
public final class ServerSetup {

    private Resolver resolver;
    private ServerOptions options;

    // disallow instantiation
    private ServerSetup() { }
    
    public static ServerSetup create(Resolver resolver) {
        // The no-argument form builds fresh DefaultServerOptions on each call, so it picks up the
        // current ServerDefaults host and port at that moment.
        return create(resolver, new DefaultServerOptions());
    }
    
    public static ServerSetup create(Resolver resolver, ServerOptions options) {
        // Built only through these factories; the resolver and options are stored as given, so
        // null is not rejected here.
        ServerSetup setup = new ServerSetup();
        setup.resolver = resolver;
        setup.options = options;
        return setup;
    }
    
    public Resolver getResolver() {
        return resolver;
    }
    
    public ServerOptions getOptions() {
        return options;
    }
    
}
