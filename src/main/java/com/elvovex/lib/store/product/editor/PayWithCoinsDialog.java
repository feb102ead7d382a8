/*
 * Presenter around a resolved PayWithCoinsController. The constructor wires a forwarder so the
 * controller's onPay reaches this dialog's PayConfirmListener, then pushes the price and amount
 * into the controller.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class PayWithCoinsDialog extends Presenter {
	
	/**
	 * Read by PayWithCoinsForwarder only at pay time, so it may be set after construction; while
	 * it is null, a pay does nothing.
	 */
	PayConfirmListener listener;
	
	public PayWithCoinsDialog(CharSequence price, long amount) {
		this((PayWithCoinsController)DelegatingView.resolver.resolve(PayWithCoinsController.factory), price, amount);
	}
	
	public PayWithCoinsDialog(PayWithCoinsController controller, CharSequence price, long amount) {
		super(controller);
		controller.setListener(new PayWithCoinsForwarder(this));
		getController().setPrice(price, amount);
	}
	
	@Override
	public Painter getRegistry() {
		return getController();
	}
	
	public static void show(CharSequence price, long cost, PayConfirmListener listener) {
		PayWithCoinsDialog dialog = new PayWithCoinsDialog(price, cost);
		dialog.setListener(listener);
		dialog.show();
	}
	
	public PayWithCoinsController getController() {
		// super is required here, because this class's getRegistry calls back into this method.
		return (PayWithCoinsController) super.getRegistry();
	}
	
	public void setListener(PayConfirmListener listener) {
		this.listener = listener;
	}
	
}
