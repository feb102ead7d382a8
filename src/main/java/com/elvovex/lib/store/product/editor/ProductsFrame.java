/*
 * Presenter for a ProductsScreen, resolved through ProductsScreen.VIEW_TYPE by default. open
 * builds a frame, passes the context to the screen's update and then shows it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.daemon.Components;

public class ProductsFrame extends Presenter {

	@Override
	public Painter getRegistry() {
		return getScreen();
	}
	
	public ProductsFrame() {
		this((ProductsScreen)DelegatingView.RESOLVER.resolve(ProductsScreen.VIEW_TYPE));
	}
	
	public ProductsFrame(ProductsScreen screen) {
		super(screen);
	}
	
	public ProductsScreen getScreen() {
		return (ProductsScreen)super.getRegistry();
	}
	
	public static void open(Components context) {
		ProductsFrame frame = new ProductsFrame();
		// The screen is updated with the context before show is called.
		frame.updateData(context);
		frame.show();
	}

	private void updateData(Components context) {
		getScreen().update(context);
	}
	
}
