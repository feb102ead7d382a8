package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.ScopedResolver;
import com.elvovex.lib.delegate.Resolver;

/**
 * Binding made by RoomSettingsEditorFactory; each bind creates a new RoomEditor for the given
 * resolver, so the editor's parts resolve through that scope.
 */
class RoomEditorCreator extends RoomEditorFactoryBase {
    final RoomSettingsEditorFactory factory;
    RoomEditorCreator(RoomSettingsEditorFactory factory) {
        this.factory = factory;
    }
    
    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createEditor(resolver);
    }
    
    public RoomSettingsEditorBase createEditor(Resolver resolver) {
        return new RoomEditor(resolver);
    }
}
