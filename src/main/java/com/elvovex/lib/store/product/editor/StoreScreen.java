/*
 * Abstract painter for the store screen, resolved through FACTORY, whose binding creates
 * CoinsDialogPageImpl instances.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;

public abstract class StoreScreen extends Painter {

    public static final Key FACTORY = new StoreScreenFactory();

    protected StoreScreen(Resolver base) {
        super(base);
    }
}
