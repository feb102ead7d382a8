/*
 * Name and device share one replaceable holder: setName and setDevice each install a new holder,
 * so setting one drops the other.
 */
package com.elvovex.lib.boot.config;

import com.elvovex.lib.boot.graphics.Bitmap;

/**
 * Represents a base property class with shared functionality.
 */
public abstract class AbstractProperty implements Property {
	
	// methods
	
	protected AbstractProperty() { }
	
	public final String getName() {
		Holder holder = getHolder();
		// A holder that carries only a device yields null here.
		return (holder != null) ? (String) holder.get(Key.NAME) : null;
	}
	
	public final void setName(String name) {
		this.setHolder(new NameHolder(this, name));
	}

	public void setDevice(Bitmap bitmap) {
		this.setHolder(new DeviceHolder(this, bitmap));
	}

}
