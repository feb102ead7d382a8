/*
 * Public wrapper around a ProductViewBase delegate that forwards product data to it and turns the
 * delegate's action events into ProductListener.onComplete calls. Constructors without a view
 * resolve one from ProductViewBase.factory, and every constructor ends in the three-argument form.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.daemon.Components;

public class ProductView extends DelegatingView {
	
	public @Override ViewHost getDelegate() {
		return getView();
	}
	
	/* Fields */
	
	ProductListener listener;
	private Product product;
	
	/* Construction */
	
	public ProductView() {
		this((ProductViewBase)DelegatingView.RESOLVER.resolve(ProductViewBase.factory));
	}
	
	public ProductView(Product product, Components store) {
		this((ProductViewBase)DelegatingView.RESOLVER.resolve(ProductViewBase.factory), product, store);
	}	

	public ProductView(ProductViewBase view) {
		this(view, null);
	}
	
	public ProductView(ProductViewBase view, Product product) {
		this(view, product, null);
	}
	
	public ProductView(ProductViewBase view, Product product, Components store) {
		super(view);
		// The delegate's actions are routed back through this object, so listener can be replaced
		// later without rewiring the delegate.
		view.setListener(new ProductViewActionListener(this));
		// The view starts unowned before product data is set, so the action panel begins hidden.
		getView().setOwned(false);
		setProduct(product, store);
	}

	/* Mutation */
	
	public ProductViewBase getView() {
		return (ProductViewBase)super.getDelegate();
	}

	public void setListener(ProductListener listener) {
		this.listener = listener;
		// Setting a listener marks the view as owned, which lets the delegate show its action
		// panel for a valid purchase; passing null hides the panel.
		getView().setOwned(listener != null);
	}
	
	public void setProduct(Product product, Components store) {
		this.product = product;
		getView().setProduct(product, store);
	}



}
