package com.elvovex.lib.suid;

/**
 * Key whose value can be modified.
 */
public class MutableKey extends Key implements KeyableItem {

	public MutableKey(Comparable value) {
		super(value);
	}
	
	
	/**
	 * Makes the protected setter public; a changed value also changes hashCode, so don't change a
	 * key while it sits in a hashed collection.
	 */
	@Override
	public final void setValue(Comparable value){
		super.setValue(value);
	}

}
