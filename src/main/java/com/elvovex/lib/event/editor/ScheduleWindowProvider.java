/*
 * Binding for ScheduleWindowBase that builds a new ScheduleEditor on each bind and passes the bind
 * resolver on, so the editor is built against that resolver.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ScheduleWindowProvider extends ScheduleWindowFactoryBase {
    final ScheduleWindowFactory factory;

    ScheduleWindowProvider(ScheduleWindowFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return create(resolver);
    }

    public ScheduleWindowBase create(Resolver parameter) {
        return new ScheduleEditor(parameter);
    }
}
