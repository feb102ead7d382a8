package com.elvovex.lib.admin.console;

import com.elvovex.lib.session.boot.MetaSession;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * Abstract painter resolved through the static key below; the bound implementation is chosen by
 * the factory, not by callers.
 */
public abstract class BanEditorBase extends Painter {
    /**
     * To use method of this instance as types.
     */
    public static final Key factory = new BanEditorBaseType();

    /**
     * Creates the base instance given a resolver for resolving further dependencies.
     */
    protected BanEditorBase(Resolver resolver) {
        super(resolver);
    }

    /**
     * Implementations draw for the given session.
     */
    public abstract void render(MetaSession session);

}
