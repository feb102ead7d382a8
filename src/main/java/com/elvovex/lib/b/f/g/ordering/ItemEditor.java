/*
 * Construction wires a BundleViewBase's listener and services, then updates its buttons for one
 * bundle. The static show methods build an editor, set its listener and display it, with featured
 * set to true only through show.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.pack.cache.PackCache;

/**
 * Presenter for one bundle; button actions are forwarded to an optional ItemEditorListener.
 */
public class ItemEditor extends Presenter {
    
    /**
     * ControllerListener reads this field directly on each event, so a later setListener applies
     * to later clicks; the field may stay null.
     */
    ItemEditorListener listener;

	/**
	 * Returns the same view as getController. getController reads super.getRegistry(), which keeps
	 * the two methods from calling each other endlessly.
	 */
	@Override
	public Painter getRegistry() {
		return getController();
	}
    
    public ItemEditor(PackCache management, BundleRepository model, CashService purchase, GameCoinCatalog report, GameBoard rank, AccountController avatar, BundleKey key, boolean featured) {
        // Resolves the view through the shared DelegatingView resolver from BundleViewBase.factory
        // and casts the result.
        this((BundleViewBase) DelegatingView.RESOLVER.resolve(BundleViewBase.factory), management, model, purchase, report, rank, avatar, key, featured);
    }

    public ItemEditor(BundleViewBase view, PackCache management, BundleRepository model, CashService cash, GameCoinCatalog gold, GameBoard rank, AccountController avatar, BundleKey key, boolean featured) {
        super(view);

        // The listener and services are set before load, so the view holds both when updateButtons
        // runs.
        view.setListener(new ControllerListener(this));
        view.setServices(management, model, cash, gold, rank, avatar);
        this.load(key, featured);
    }

    public static void showFor(Components components, BundleKey pack) {
    	// Uses no listener and featured false; every service comes from the given Components.
    	showInternal(null, components.getConnection().getPackCache(), components.getMenu(), components.getConnection().getCashService(), components.getDialogs(), components.getBoard(), components.getUndoManager(), pack, false);
    }

    /**
     * Displays the editor with the caller's listener and featured set to true.
     */
    public static void show(ItemEditorListener listener, PackCache management, BundleRepository model, CashService purchase, GameCoinCatalog report, GameBoard rank, AccountController avatar, BundleKey pack) {
    	showInternal(listener, management, model, purchase, report, rank, avatar, pack, true);
    }
    
    private static void showInternal(ItemEditorListener listener, PackCache management, BundleRepository model, CashService purchase, GameCoinCatalog report, GameBoard rank, AccountController avatar, BundleKey pack, boolean featured) {
        ItemEditor editor = new ItemEditor(management, model, purchase, report, rank, avatar, pack, featured);
        // A null listener is allowed; ControllerListener then ignores the button events.
        editor.setListener(listener);
        editor.show();
    }

    public BundleViewBase getController() {
        return (BundleViewBase)super.getRegistry();
    }
    
    public void setListener(ItemEditorListener listener) {
        this.listener = listener;
    }
    
    /**
     * Can be called again to refresh the view's buttons for another bundle or featured flag.
     */
    public void load(BundleKey pack, boolean featured) {
        this.getController().updateButtons(pack, featured);
    }
        
}
