/*
 * Abstract view host for the promo page, looked up through its static key; subclasses fill it from
 * Components in display.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class PromoPage extends ViewHost {
	
    public static final Key factory = new PromoPageFactory();

    protected PromoPage(Resolver resolver) {
    	super(resolver);
    }

    public abstract void display(Components info);
    
}
