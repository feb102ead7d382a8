/*
 * Abstract painter page for the promo dialog, looked up by its static key; display must fill the
 * page from the given Components.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class PromoDialogPage extends Painter {
	
    public static final Key factory = new PromoDialogPageFactory();

    protected PromoDialogPage(Resolver resolver) {
    	super(resolver);
    }

    public abstract void display(Components info);
    
}
