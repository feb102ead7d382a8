package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class DashboardFactory extends DashboardProvider {

    final DashboardDescriptor owner;
    
    // package private constructor
    DashboardFactory(DashboardDescriptor owner) {
        this.owner = owner;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createView(resolver);
    }

    public DashboardBase createView(Resolver resolver) {
        return new ServerDashboard(resolver);
    }
    
}
