/*
 * Registry key for EventChooserBase whose binding is an EventChooserProvider tied back to this
 * key.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class EventChooserFactory extends Key {
    @Override
    public Binding createBinding() {
        return createFactory();
    }

    public EventChooserFactoryBase createFactory() {
        return new EventChooserProvider(this);
    }
}
