/*
 * Key whose binding is a new EventEditorProviderImpl, created on each createBinding call.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class EventEditorFactory extends Key {

    @Override
    public Binding createBinding() {
        return newProvider();
    }

    public EventEditorSupplier newProvider() {
        return new EventEditorProviderImpl(this);
    }
}
