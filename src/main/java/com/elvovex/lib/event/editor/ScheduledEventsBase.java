package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.daemon.Components;

/**
 * Base class of a view showing a list of events.
 */
public abstract class ScheduledEventsBase extends Painter {
    /**
     * Key the launcher resolves to obtain the concrete view.
     */
    public static final Key factory = new ScheduledEventsBaseFactory();

    protected ScheduledEventsBase(Resolver resolver) {
        super(resolver);
    }

    /**
     * Fills the view with the events of the given channel.
     */
    public abstract void show(Components channel);
}
