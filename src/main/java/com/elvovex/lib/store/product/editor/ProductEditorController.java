/*
 * Delegates its view to a ProductRowView, taken from the registry when none is given. showProduct
 * stores the session and hands it and the product to that view's update.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.inventory.Product;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class ProductEditorController extends DelegatingView {

	private com.elvovex.lib.inventory.Deadline session;

	@Override
	public ViewHost getDelegate() {
		return getEditor();
	}

	public ProductEditorController() {
		// A registry entry that is not a ProductRowView fails this cast.
		this( (ProductRowView)REGISTRY.resolve(ProductRowView.factory) );	
	}

	public ProductEditorController(ProductRowView delegate) {
		super(delegate);
	}
	
	public ProductRowView getEditor() {
		return (ProductRowView)super.getDelegate();
	}

	public void showProduct(com.elvovex.lib.inventory.Deadline session, Product product) {
		this.session = session;
		
		// reset UI
		getEditor().update(session, product);
    }

}
