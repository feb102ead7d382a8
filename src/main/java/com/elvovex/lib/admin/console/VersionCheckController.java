package com.elvovex.lib.admin.console;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

/**
 * View to show the server version check.
 */
public class VersionCheckController extends DelegatingView {

    /**
     * Narrows the delegate to a ViewHost by way of getView, so both accessors return the same
     * object.
     */
    @Override
    public ViewHost getDelegate() {
        return (ViewHost) getView();
    }

    /**
     * Default constructor.
     * @param target The target
     */
    public VersionCheckController(AsyncTarget target) {
        // Resolves the view implementation from the shared injector and reuses the two-argument
        // constructor.
        this((VersionCheckViewBase) DelegatingView.injector.resolve(VersionCheckViewBase.factory), target);
    }

    /**
     * Constructs a view based on a VersionCheckViewBase.
     */
    public VersionCheckController(VersionCheckViewBase infoPanelBase, AsyncTarget target) {
        // The delegate must be registered before configure runs, so getView works inside any
        // callbacks it installs.
        super(infoPanelBase);

        // configure to target
        infoPanelBase.configure(target);
    }

    /**
     * Returns the instance of VersionCheckViewBase for which this view delegates its implementation.
     *
     * @return the instance of VersionCheckViewBase for which this view delegates its implementation
     */
    public VersionCheckViewBase getView() {
        return (VersionCheckViewBase)super.getDelegate();
    }

    /**
     * Creates and returns a view controller.
     * @param target The load target.
     * @return The view controller.
     */
    public static VersionCheckController create(AsyncTarget target) {
        return new VersionCheckController(target);
    }

    /**
     * Creates and returns a view controller.
     * @param context The components context.
     * @return The view controller.
     */
    public static VersionCheckController createFromContext(Components context) {
        // Version results are read from the connection's pages target; context and its connection
        // must be non-null.
        return create(context.getConnection().getPages());
    }

}
