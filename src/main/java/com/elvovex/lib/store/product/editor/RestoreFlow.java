/*
 * Presenter for a restore. start pushes a page whose RestoreStarter builds this flow over the
 * store, sets the listener and shows it. The constructor links the controller's outcome to
 * listener through a forwarder and hands the controller the inventory.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.inventory.Inventory;
import com.elvovex.lib.daemon.Components;

public class RestoreFlow extends Presenter {

	/**
	 * May stay null, in which case the forwarder drops the outcome.
	 */
	RestoreListener listener;
	
	public RestoreFlow(Inventory inventory) {
		this((RestoreController)DelegatingView.resolver.resolve(RestoreController.factory), inventory);
	}
	
	public RestoreFlow(RestoreController controller, Inventory inventory) {
		super(controller);
		controller.setListener(new ControllerListenerForwarder(this));
		getController().setRequest(inventory);
	}
	
	@Override
	public Painter getRegistry() {
		return getController();
	}
	
	public RestoreController getController() {
		return (RestoreController) super.getRegistry();
	}
	
	public static void start(final Components components, final RestoreListener listener) {
		components.getUndoManager().showPage(new RestoreStarter(components, listener), true);
	}
	
	public void setListener(RestoreListener listener) {
		this.listener = listener;
	}
	
}
