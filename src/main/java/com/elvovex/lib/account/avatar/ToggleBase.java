package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

/**
 * View of the item that lets the user start or stop the background service with the system tray icon.
 */
public abstract class ToggleBase extends ViewHost {

    /** The factory for the primary delegate to use. */
    final static public Key FACTORY = new ToggleFactory();

    /**
     * Subclasses are created through the key's provider with the given resolver.
     */
    protected ToggleBase(Resolver scoped) {
        super(scoped);
    }

    /**
     * Updates this item for use.
     * @param components Components.
     * @param isHighlighted Highlighted border for the toggle button.
     */
    public abstract void update(Components components, boolean isHighlighted);

}
