package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.delegate.Resolver;

/**
 * Binding that makes a new RoomEditor for each resolve.
 */
class RoomEditorCreator extends RoomEditorFactoryBase {
    final RoomEditorFactory2 factory;
    RoomEditorCreator(RoomEditorFactory2 factory) {
        this.factory = factory;
    }
    
    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createEditor(resolver);
    }
    
    /**
     * Each call returns a new editor; nothing is cached.
     */
    public RoomEditorBase2 createEditor(Resolver resolver) {
        return new RoomEditor(resolver);
    }
}
