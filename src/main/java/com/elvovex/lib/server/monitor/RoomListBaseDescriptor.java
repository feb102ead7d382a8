package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RoomListBaseDescriptor extends Key {

    @Override
    public Binding createBinding() {
        return createProvider();
    }

    public RoomListBaseProvider createProvider() {
        // Every binding produces a new RoomListView, and the resolver argument goes unused.
        return new RoomListBaseFactory(this);
    }

}
