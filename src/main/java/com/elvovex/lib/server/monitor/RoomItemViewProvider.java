package com.elvovex.lib.server.monitor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class RoomItemViewProvider implements Binding {

    @Override
    public final Key getKey() {
        // Final, so every subclass is bound to the same descriptor key.
        return RoomItemView.DESCRIPTOR;
    }
    
}
