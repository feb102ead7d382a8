package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * A (final) factory returning the binding that creates an award list.
 */
final class AwardListFactory extends Key {

    /**
     * Each call creates a new provider for this key.
     */
    @Override
    public Binding createBinding() {
        return newDescriptor();
    }
    
    public AwardListDescriptor newDescriptor() {
    	return new AwardListProvider(this);
    }

}
