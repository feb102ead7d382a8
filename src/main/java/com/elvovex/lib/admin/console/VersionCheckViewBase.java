package com.elvovex.lib.admin.console;

import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

/**
 * Abstract version-check view; implementations are resolved via the static key below.
 */
public abstract class VersionCheckViewBase extends ViewHost {

    /**
     * To use method of this instance as types.
     */
    public static final Key factory = new VersionCheckViewType();

    /**
     * Creates the base view instance given a resolver for resolving further dependencies.
     */
    protected VersionCheckViewBase(Resolver resolver) {
        // Subclasses build their element from the resolver-backed skin.
        super(resolver);
    }

    /**
     * Allows to configure this view for the target.
     * @param target The target.
     */
    public abstract void configure(AsyncTarget target);
}
