/*
 * Binding that answers each bind call with a new RoomEditorPanel built on the given resolver.
 * Every resolution therefore yields a separate editor instance.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class RoomEditorProviderImpl extends RoomEditorProvider {
    final RoomEditorFactory factory;

    RoomEditorProviderImpl(RoomEditorFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createEditor(resolver);
    }

    public RoomEditorBase createEditor(Resolver resolver) {
        return new RoomEditorPanel(resolver);
    }

}
