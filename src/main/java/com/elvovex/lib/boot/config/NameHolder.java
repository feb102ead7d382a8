/*
 * Holds one name; get returns it only for the shared Key.NAME instance, and returns null for any
 * other key.
 */
package com.elvovex.lib.boot.config;

class NameHolder implements Holder {
	
	// member data
	
	final AbstractProperty owner;
	
	final String name;

	
	// constructor
	
	NameHolder(AbstractProperty owner, String name) {
		this.owner = owner;
		this.name = name;
	}

	@Override
	public Object get(Key key) {
		if (key == Key.NAME) {
			return name;
		} else {
			return null;
		}
	}
	
}
