/*
 * Abstract purchase view resolved through factory. Callers hand it the products, a currency
 * converter and the member through start, and register a CompletionListener for the end of the
 * flow.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.inventory.CurrencyConverter;
import com.elvovex.lib.inventory.Product2;

public abstract class PurchaseController2 extends Painter {

	public final static Key factory = new PurchaseControllerFactory();
	
	protected PurchaseController2(Resolver attachment) {
		super(attachment);
	}

	public abstract void start(Product2 [] products, CurrencyConverter converter, Member player);
	
	public abstract void setListener(CompletionListener listener);

}
