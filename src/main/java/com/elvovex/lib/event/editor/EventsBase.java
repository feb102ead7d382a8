/*
 * Abstract events view that a resolver builds through the static key below. Callers fill it for a
 * channel with showEvents and register an EventsListener with setListener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

/**
 * Base class of a view showing a list of events.
 */
public abstract class EventsBase extends ViewHost {
    /**
     * This key is what resolvers are asked for, and EventsBaseProvider reports it as its key.
     */
    public static final Key factory = new EventsBaseFactory();

    protected EventsBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void showEvents(Components channel);

    public abstract void setListener(EventsListener listener);
}
