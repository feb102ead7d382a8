/*
 * Abstract window whose FACTORY key binds to a provider that builds a ScheduleEditor; subclasses
 * receive the event components through setEvent.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class ScheduleWindowBase extends Painter {
    public static final Key FACTORY = new ScheduleWindowFactory();

    protected ScheduleWindowBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void setEvent(Components components);
}
