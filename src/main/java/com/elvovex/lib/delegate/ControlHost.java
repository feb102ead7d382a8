/*
 * A ViewHost whose element must also be a Parent, which ControlView needs to forward parent calls.
 */
package com.elvovex.lib.delegate;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Parent;

public abstract class ControlHost extends ViewHost {

	protected ControlHost(Resolver scope) {
		super(scope);
	}

	
	/**
	 * Treats the delegate now as the Parent.
	 */
	final Parent asControl() {
		// The cast throws ClassCastException if getKey returns an Element that is not a Parent.
		return (Parent)getKey();
	}

	@Override
	public abstract Element getKey();

}
