package com.elvovex.lib.account.avatar;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;

/**
 * Presenter that shows its view before running the listener if a premium offer is present.
 */
public class TrayIcon extends Presenter {

    TrayIconAction listener;

    /**
     * Constructs the tray item with default view.
     * @param connection The pack cache.
     * @param handlerData The bundle repository.
     * @param window The cash service.
     * @param config The coin catalog.
     * @param scheduler The controller to use.
     * @param label The label.
     */
    public TrayIcon(PackCache connection, BundleRepository handlerData, CashService window, GameCoinCatalog config, AccountController scheduler, String label) {
        // Takes the view from the delegate provider; the cast fails if the binding for this key
        // yields no TrayIconBase.
        this((TrayIconBase) DelegatingView.RESOLVER.resolve(TrayIconBase.FACTORY), connection, handlerData, window, config, scheduler, label);
    }

    /**
     * Constructs the tray item.
     * @param view The view of this component.
     * @param connection The pack cache.
     * @param handlerData The bundle repository.
     * @param window The cash service.
     * @param config The coin catalog.
     * @param scheduler The controller to use.
     * @param label The label.
     */
    public TrayIcon(TrayIconBase view, PackCache connection, BundleRepository handlerData, CashService window, GameCoinCatalog config, AccountController scheduler, String label) {
        // The handler must be set before configure, so the view never runs without a path back to
        // this presenter's listener.
        super(view);
        // set listener
        view.setHandler(new TrayIconListener(this));
        // configure
        view.configure(connection, handlerData, window, config, scheduler, label);
    }

    /**
     * Show this view and action on the notification event.
     * @param listener Notification handler.
     * @param components Components.
     * @param label The label.
     */
    static public void showFor(TrayIconAction listener, Components components, String label) {
        // Collects the services from the components and passes them on to showOrRun unchanged.
        PackCache connection = components.getConnection().getPackCache();
        BundleRepository handlerData = components.getMenu();
        CashService window = components.getConnection().getCashService();
        GameCoinCatalog config = components.getDialogs();
        AccountController scheduler = components.getUndoManager();
        showOrRun(listener, connection, handlerData, window, config, scheduler, label);
    }

    /**
     * Same as showFor.
     */
    static public void show(TrayIconAction listener, Components components, String label) {
        showFor(listener, components, label);
    }

    /**
     * Show this view and action on the notification event.
     * @param listener Notification handler.
     * @param connection The pack cache.
     * @param handlerData The bundle repository.
     * @param window The cash service.
     * @param config The coin catalog.
     * @param scheduler The controller to start the task with.
     * @param label The label.
     */
    static public void showOrRun(TrayIconAction listener, PackCache connection, BundleRepository handlerData, CashService window, GameCoinCatalog config, AccountController scheduler, String label) {
        // Without a premium offer there is nothing to show, so the listener runs at once and no
        // task is started.
        if (config.getPremiumOffer() == null) {
            // fallback; run immediately
            listener.run();
        } else {
            // install task that shows the item
            TrayIconTask task = new TrayIconTask(config, listener, connection, handlerData, window, scheduler, label);
            // The offer is checked again when the task is entered, since it may have gone by then.
            scheduler.showPage(task, true);
        }
    }

    /**
     * Returns the underlying view for this object.
     * @return The underlying view.
     */
    public TrayIconBase getItem() {
        // The view is stored by the superclass; the cast holds because both constructors pass a
        // TrayIconBase.
        return (TrayIconBase) super.getRegistry();
    }

    @Override
    public Painter getRegistry() {
        // Narrows the registry to the tray icon view; getItem reads the superclass value, so this
        // does not recurse.
        return this.getItem();
    }

    /**
     * Sets the listener for the run-event of this item.
     * @param listener The handler for the run-event.
     */
    public void setListener(TrayIconAction listener) {
        // May stay null; the view's handler then does nothing when run.
        this.listener = listener;
    }

}
