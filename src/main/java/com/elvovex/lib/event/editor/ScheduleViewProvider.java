/*
 * Binding for ScheduleViewBase that builds a new ProductionListView on each bind; the resolver
 * argument is not passed to it.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ScheduleViewProvider extends ScheduleViewFactoryBase {
    final ScheduleViewFactory factory;

    ScheduleViewProvider(ScheduleViewFactory factory) {
        this.factory = factory;
    }

    @Override
    public ScopedResolver bind(Resolver resolver) {
        return create(resolver);
    }

    public ScheduleViewBase create(Resolver parameter) {
        return new ProductionListView();
    }
}
