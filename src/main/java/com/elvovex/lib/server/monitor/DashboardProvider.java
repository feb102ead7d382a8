package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class DashboardProvider implements Binding {

    @Override
    public final Key getKey() {
        // Final, so every dashboard provider shares the FACTORY key.
        return DashboardBase.FACTORY;
    }
    
}
