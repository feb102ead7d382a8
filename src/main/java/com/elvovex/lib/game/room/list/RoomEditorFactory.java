/*
 * Key for the room editor binding; each createBinding call returns a new RoomEditorProviderImpl,
 * which builds RoomEditorPanel instances.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RoomEditorFactory extends Key {

    @Override
    public Binding createBinding() {
        return createProvider();
    }

    public RoomEditorProvider createProvider() {
        return new RoomEditorProviderImpl(this);
    }

}
