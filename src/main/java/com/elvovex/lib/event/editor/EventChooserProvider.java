/*
 * Binding for EventChooserBase that builds a new EventMenu on each bind; the menu gets no icons
 * and goes through its one-argument constructor, so it is built against Registry.DEFAULT and the
 * bind resolver is not passed on.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class EventChooserProvider extends EventChooserFactoryBase {
    final EventChooserFactory factory;

    EventChooserProvider(EventChooserFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return create(resolver);
    }

    public EventChooserBase create(Resolver parameter) {
        return new EventMenu(null);
    }
}
