package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RoomListBaseFactory extends RoomListBaseProvider {

    final RoomListBaseDescriptor owner;
    
    // package private constructor
    RoomListBaseFactory(RoomListBaseDescriptor owner) {
        this.owner = owner;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createView(resolver);
    }

    public RoomListBase createView(Resolver resolver) {
        return new RoomListView();
    }
    
}
