package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

/**
 * View of the menu row with the toggle that starts or stops the background service with the system tray icon.
 */
public abstract class NotificationMenuBase extends ViewHost {

    /** The factory for the primary delegate to use. */
    final static public Key FACTORY = new NotificationMenuFactory();

    /**
     * Subclasses are created through the key's provider with the given resolver.
     */
    protected NotificationMenuBase(Resolver scope) {
        super(scope);
    }

    /**
     * Build the view for this menu.
     * @param components Components.
     */
    public abstract void build(Components components);

}
