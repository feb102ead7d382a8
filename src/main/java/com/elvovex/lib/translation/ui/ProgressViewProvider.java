/*
 * bind passes each resolver to createView, which wraps it in a new TextProgressView;
 * ProgressViewProviderBase fixes getKey to ProgressView.factory.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ScopedResolver;

class ProgressViewProvider extends ProgressViewProviderBase {
    
    final ProgressViewFactory factory;
    
    ProgressViewProvider(ProgressViewFactory factory) {
        this.factory = factory;
    }
    
    @Override
    public ScopedResolver bind(Resolver resolver) {
        return createView(resolver);
    }
    
    public ProgressView createView(Resolver resolver) {
        return new TextProgressView(resolver);
    } 

}
