/*
 * Presenter for the coins store screen: the default constructor resolves a StoreScreen through the
 * shared resolver, and show2 builds one and shows it.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class CoinsDialog extends Presenter {

    public CoinsDialog() {
        this((StoreScreen) DelegatingView.RESOLVER.resolve(StoreScreen.FACTORY));
    }
    
    public CoinsDialog(StoreScreen page) {
        super(page);
    }
    
    public static void show2() {
    	new CoinsDialog().show();
    }
    
    @Override
    public Painter getRegistry() {
        return this.getPage();
    }
    
    public StoreScreen getPage() {
		// Calls the superclass accessor, so the getRegistry override does not recurse into itself.
		return (StoreScreen)super.getRegistry();
	}
   
}
