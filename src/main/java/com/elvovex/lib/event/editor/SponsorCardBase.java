/*
 * Abstract sponsor card that a resolver builds through its static key. Callers fill it with update
 * for a channel, rank and size flag, and set a SponsorCardListener for selections.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public abstract class SponsorCardBase extends ViewHost {

    protected SponsorCardBase(Resolver resolver) {
        super(resolver);
    }

    public abstract void update(Components channel, Rank parentCategory, boolean setSize);

    public abstract void setListener(SponsorCardListener listener);

    public static final Key factory = new SponsorCardBaseFactory();
}
