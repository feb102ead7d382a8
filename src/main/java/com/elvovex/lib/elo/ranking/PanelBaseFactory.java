/*
 * Key whose createBinding returns a new MandateProvider built with this key, typed as
 * MandateProviderBase.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class PanelBaseFactory extends Key {

    @Override
    public Binding createBinding() {
        return create();
    }

    public MandateProviderBase create() {
        return new MandateProvider(this);
    }
    
}
