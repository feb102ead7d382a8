package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RoomItemViewFactory extends RoomItemViewProvider {

    final RoomItemViewDescriptor owner;
    
    // package private constructor
    RoomItemViewFactory(RoomItemViewDescriptor owner) {
        this.owner = owner;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        // Every bind creates a new view; nothing is cached.
        return createView(resolver);
    }

    public RoomItemView createView(Resolver resolver) {
        return new InfoPanel(resolver);
    }
    
}
