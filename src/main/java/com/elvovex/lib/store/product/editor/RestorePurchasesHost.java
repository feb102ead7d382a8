/*
 * DelegatingView around a RestorePurchasesController, resolved by its factory key when none is
 * given. The constructor passes the context to the controller at once, so the restore button can
 * use it. isMobile reports whether the screen's platform category is MOBILE.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public class RestorePurchasesHost extends DelegatingView {

	public RestorePurchasesHost(Components context) {
		this((RestorePurchasesController)resolver.resolve(RestorePurchasesController.factory), context);
	}
	
	public RestorePurchasesHost(RestorePurchasesController controller, Components context) {
		super(controller);
		getController().setContext(context);
	}
	
	@Override
	public ViewHost getDelegate() {
		return getController();
	}
	
	public RestorePurchasesController getController() {
		return (RestorePurchasesController) super.getDelegate();
	}
	
	public static boolean isMobile() {
		return (Services.getScreen().getPlatform().getCategory() == PlatformCategory.MOBILE);
	}
	
}
