/*
 * Abstract event-detail view that a resolver builds through the static key below. Callers refresh
 * it by passing a channel, an event holder and a time to update.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.match.pool.PlanHolder;
import com.elvovex.lib.daemon.Components;

public abstract class EventDetailBase extends ViewHost {
	/**
	 * This key is what resolvers are asked for, and EventDetailBaseProvider reports it as its key.
	 */
	public static final Key factory = new EventDetailBaseFactory();

    protected EventDetailBase(Resolver resolver) {
        super(resolver);
    }

	public abstract void update(Components channel, PlanHolder event, Time time);
}
