package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RoomListBaseProvider implements Binding {

    @Override
    public final Key getKey() {
        // Final, so all subclasses share the FACTORY key.
        return RoomListBase.FACTORY;
    }
    
}
