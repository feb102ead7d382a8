/*
 * Base binding whose key is always EventEditorProvider.FACTORY; getKey is final.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class EventEditorSupplier implements Binding {

    @Override
    public final Key getKey() {
        return EventEditorProvider.FACTORY;
    }
}
