package com.elvovex.lib.admin.console;

import com.elvovex.lib.session.boot.BootSession;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

/**
 * Abstract painter resolved through its static key.
 */
public abstract class BanCheckBase extends Painter {

    /**
     * To use methods of this object as types.
     */
    public static final Key factory = new BanCheckType();

    /**
     * Creates the base painter instance given a resolver for resolving further dependencies.
     */
    protected BanCheckBase(Resolver resolver) {
        super(resolver);
    }

    /**
     * Implementations act on the boot session.
     */
    public abstract void check(BootSession session);
}
