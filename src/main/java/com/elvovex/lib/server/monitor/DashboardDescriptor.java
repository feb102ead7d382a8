package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class DashboardDescriptor extends Key {

    @Override
    public Binding createBinding() {
        return createProvider();
    }

    public DashboardProvider createProvider() {
        // Each binding produces a new ServerDashboard built with the resolver it is given.
        return new DashboardFactory(this);
    }

}
