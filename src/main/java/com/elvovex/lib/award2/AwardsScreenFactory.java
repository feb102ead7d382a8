package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * A (final) factory returning the binding that creates the awards screen.
 */
final class AwardsScreenFactory extends Key {

    /**
     * Each call creates a new provider for this key.
     */
    @Override
    public Binding createBinding() {
        return newDescriptor();
    }
    
    public AwardsScreenDescriptor newDescriptor() {
    	return new AwardsScreenProvider(this);
    }

}
