/*
 * Registry key for ScheduleViewBase whose binding is a ScheduleViewProvider tied back to this key.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ScheduleViewFactory extends Key {
    @Override
    public Binding createBinding() {
        return createFactory();
    }

    public ScheduleViewFactoryBase createFactory() {
        return new ScheduleViewProvider(this);
    }
}
