/*
 * Abstract peer contract for pickers that edit a Schedule and report changes to a PickerListener.
 * FACTORY resolves through PickerFactory, whose provider creates a CronEditor for each binding.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.calendar.schedule.Schedule;

/**
 * Base class for picker view implementations holding a schedule.
 */
public abstract class PickerBase extends ViewHost {

    public static final Key FACTORY = new PickerFactory();

    protected PickerBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void setPickerListener(PickerListener listener);
    public abstract void setValue(Schedule schedule);
    public abstract Schedule getValue();

}
