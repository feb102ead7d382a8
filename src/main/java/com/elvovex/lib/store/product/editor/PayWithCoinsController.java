/*
 * Abstract pay-with-coins view resolved through its factory key. Before the view is used, the
 * presenter sets a PayListener and pushes in the price text and the numeric amount.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class PayWithCoinsController extends Painter {

	public final static Key factory = new PayWithCoinsControllerFactory();

	protected PayWithCoinsController(Resolver attachment) {
		super(attachment);
	}
	
	public abstract void setListener(PayListener listener);
	public abstract void setPrice(CharSequence price, long amount);

}
