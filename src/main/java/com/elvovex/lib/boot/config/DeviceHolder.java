/*
 * Holds one bitmap for a property; get returns it only for the shared Key.DEVICE instance,
 * compared by identity, and returns null for any other key.
 */
package com.elvovex.lib.boot.config;

import com.elvovex.lib.boot.graphics.Bitmap;

class DeviceHolder implements Holder {
	
	// member data
	
	final AbstractProperty owner;
	
	final Bitmap device;

	
	// constructor
	
	DeviceHolder(AbstractProperty owner, Bitmap bitmap) {
		this.owner = owner;
		this.device = bitmap;
	}

	@Override
	public Object get(Key key) {
		if (key == Key.DEVICE) {
			return device;
		} else {
			return null;
		}
	}
	
}
