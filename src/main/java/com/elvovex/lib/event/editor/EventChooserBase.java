/*
 * Abstract chooser view whose FACTORY key binds to a provider that builds an EventMenu; subclasses
 * take the components to act on and a callback for selections.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class EventChooserBase extends ViewHost {
    public static final Key FACTORY = new EventChooserFactory();

    protected EventChooserBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void setComponents(Components components);

    public abstract void setCallback(EventChooserCallback listener);
}
