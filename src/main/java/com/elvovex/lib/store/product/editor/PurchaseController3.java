/*
 * Controller for the purchase view. Every constructor ends in the three-argument one, which
 * installs a PurchaseControllerListener2 on the view and then calls build. The view's action
 * reaches the optional PurchaseCallback through that listener. show only constructs the controller
 * and attaches the callback; the caller receives the controller.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.delegate.DelegatingView;

public class PurchaseController3 extends DelegatingView {

	PurchaseCallback callback;

	public PurchaseController3() {
		this(
            (AbstractPurchaseView)resolver.resolve(AbstractPurchaseView.viewType)
        );
	}

	public PurchaseController3(Components context) {
		this(
            (AbstractPurchaseView)resolver.resolve(AbstractPurchaseView.viewType),
            context
        );
	}

	public PurchaseController3(AbstractPurchaseView view) {
		// Without a context, build receives null for both the cache and the repository.
		this(view, null, null);
	}

	public PurchaseController3(AbstractPurchaseView view, Components context) {
		// The pack cache comes from the connection and the repository from getMenu, so context
		// must not be null.
		this(
            view,
            context.getConnection().getPackCache(),
            context.getMenu()
        );
	}

	public PurchaseController3(AbstractPurchaseView view, PackCache cache, BundleRepository repository) {
		// The callback is installed before build, so the view holds it by the time its controls
		// are created.
		super(view);

		// set listener
		view.setCallback(new PurchaseControllerListener2(this));

		// build
		view.build(cache, repository);
	}

	public static PurchaseController3 show(Components context, final PurchaseCallback callback) {
		// construct purchase
		PurchaseController3 controller = new PurchaseController3(context);
		// The callback may be set or replaced at any time, because the listener reads it only when
		// the action fires.
		controller.setCallback(callback);

		// return controller
		return controller;
	}

	public AbstractPurchaseView getPurchaseView() {
		return (AbstractPurchaseView)super.getDelegate();
	}

	public void setCallback(PurchaseCallback callback) {
		this.callback = callback;
	}

}
