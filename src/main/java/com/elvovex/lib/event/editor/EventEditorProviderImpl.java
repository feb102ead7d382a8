/*
 * Binding that creates a new EventEditPanel each time it is bound, keeping a reference to its
 * factory.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class EventEditorProviderImpl extends EventEditorSupplier {

    final EventEditorFactory factory;

    EventEditorProviderImpl(EventEditorFactory factory2) {
        factory = factory2;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return newEditor(resolver);
    }

    public EventEditorProvider newEditor(Resolver resolver) {
        return new EventEditPanel();
    }
}
