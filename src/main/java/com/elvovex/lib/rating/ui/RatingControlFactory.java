/*
 * Key for rating controls whose createBinding returns a new RatingControlCreator tied to this
 * factory, which builds the control when bound.
 */
package com.elvovex.lib.rating.ui;

import com.elvovex.lib.delegate.Binding;
import com.elvovex.lib.delegate.Key;

final class RatingControlFactory extends Key {

    @Override
	public Binding createBinding() { 
    	return newFactory();
    }

	@SuppressWarnings("static-method")
	public RatingControlSupplier newFactory() {
    	return new RatingControlCreator(this);
    }
    
}
