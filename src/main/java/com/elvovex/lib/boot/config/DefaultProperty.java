package com.elvovex.lib.boot.config;

/**
 * A default property class which can be delegated to.
 */
public class DefaultProperty extends AbstractProperty {
	
	// member data
	
	private Holder holder = null;
	

	// constructor
	
	public DefaultProperty() {
		// no-op
	}
	
	// methods

	@Override
	public Holder getHolder() {
		// Starts as null, so getName returns null until a holder is set.
		return holder;
	}
	
	@Override
	public void setHolder(Holder holder) {
		// Accepts null, which clears any name or device.
		this.holder = holder;
	}

}
