/*
 * Registry key for ScheduleWindowBase whose binding is a ScheduleWindowProvider tied back to this
 * key.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class ScheduleWindowFactory extends Key {
    @Override
    public Binding createBinding() {
        return createFactory();
    }

    public ScheduleWindowFactoryBase createFactory() {
        return new ScheduleWindowProvider(this);
    }
}
