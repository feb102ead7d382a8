package com.elvovex.lib.award2;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

/**
 * A (final) factory returning the binding that creates an AwardDetailPanel.
 */
final class AwardDetailPanelFactory extends Key {

    /**
     * Each call returns a new provider bound to this key.
     */
    @Override
    public Binding createBinding() {
        return newDescriptor();
    }
    
    public AwardDetailDescriptor newDescriptor() {
    	return new AwardDetailPanelProvider(this);
    }

}
