/*
 * Binding base whose getKey is final, so every subclass registers under
 * ScheduleWindowBase.FACTORY.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

public abstract class ScheduleWindowFactoryBase implements Binding {
    @Override
    public final Key getKey() {
        return ScheduleWindowBase.FACTORY;
    }
}
