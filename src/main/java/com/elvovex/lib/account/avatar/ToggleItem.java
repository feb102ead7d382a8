package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

/**
 * Item that lets the user start or stop the background service with the system tray icon.
 */
public class ToggleItem extends DelegatingView {

    /**
     * Narrows the delegate to the toggle view; getProvider reads the superclass value, so this
     * does not recurse.
     */
    @Override
    public ViewHost getDelegate() {
        return this.getProvider();
    }

    /**
     * Constructor.
     */
    public ToggleItem() {
        // Takes the view from the delegate provider; the components stay null.
        this((ToggleBase) DelegatingView.RESOLVER.resolve(ToggleBase.FACTORY));
    }

    /**
     * Constructor.
     * @param components Components.
     */
    public ToggleItem(Components components) {
        this((ToggleBase) DelegatingView.RESOLVER.resolve(ToggleBase.FACTORY), components);
    }

    /**
     * Constructor.
     * @param view The view of this component.
     */
    public ToggleItem(ToggleBase view) {
        // Components may be null here; the view gets them unchanged in update.
        this(view, null);
    }

    /**
     * Constructor.
     * @param view The view of this component.
     * @param components Components.
     */
    public ToggleItem(ToggleBase view, Components components) {
        // configure views
        this(view, components, false);
    }

    /**
     * Constructor.
     * @param view The view of this component.
     * @param components Components.
     * @param isHighlighted Highlighted border for the toggle button.
     */
    public ToggleItem(ToggleBase view, Components components, boolean isHighlighted) {
        // Configures the view right after the superclass stores it, so the toggle exists before
        // any lookup.
        super(view);
        // configure view
        view.update(components, isHighlighted);
    }

    /**
     * Returns the underlying view for this item.
     * @return The underlying view.
     */
    public ToggleBase getProvider() {
        // The cast holds because every constructor passes a ToggleBase.
        return (ToggleBase) super.getDelegate();
    }

    /**
     * Returns true if the tray icon menu's are supported.
     * @return True if the tray icon menu's are supported.
     */
    static public boolean isEnabled() {
        // Tests whether the network service is available at all, not whether it is running.
        return Services.getNetwork().isAvailable();
    }

    /**
     * Returns true if the toggle item is supported at this time.
     * @return True if the toggle item is supported at this time.
     */
    static public boolean isSupported() {
        // True only while the network service is running.
        return Services.getNetwork().isRunning();
    }

}
