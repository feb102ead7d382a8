package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RoomItemViewDescriptor extends Key {

    @Override
    public Binding createBinding() {
        // Each binding is a new factory that produces InfoPanel instances.
        return createProvider();
    }

    public RoomItemViewProvider createProvider() {
        return new RoomItemViewFactory(this);
    }

}
