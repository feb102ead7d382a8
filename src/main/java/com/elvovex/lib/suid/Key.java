package com.elvovex.lib.suid;

/**
 * Simple key class using the comparable interface to sort/compare. The value can only be changed
 * by subclasses.
 */
public class Key implements Keyable, Comparable {

	private Comparable value;
	
	public Key(Comparable value) {
		this.value = value;
	}
	
	
	public final Comparable getValue() {
		return value;
	}
	
	/** The value, which for the keys built from an Suid is that Suid. */
	public Comparable getSuid() {
		return value;
	}
	
	protected void setValue(Comparable value) {
		this.value = value;
	}
	
	
	// ----------------------------------------------------------------------------------------------------
	
	
	@Override
	public final int compareTo(Object object) {
		// Non-Key objects get -1, and a null value sorts after any non-null one.
		int result = -1;
		
		if ((object != null) && (object instanceof Key)) {
			Key other = (Key) object;
			if (value == null) {
				if (other.value == null) result = 0;
				else result = 1;
			}
			else if (other.value != null) result = value.compareTo(other.value);
		}
		
		return result;
	}
	
	@Override
	public final int hashCode() {
		// Must agree with equals: two null values give equal keys with hash 0.
		return (value == null) ? 0 : value.hashCode(); 
	}
	
	@Override
	public final boolean equals(Object object) {
		boolean result = false;
		
		if ((object != null) && (object instanceof Key)) {
			Key other = (Key) object;
			if (value == null){
				if(other.getValue() == null) result = true;
			}
			else result = value.equals(other.getValue());
		}
		
		return result;
	}
	
	@Override
	public final String toString() {
		return (value == null) ? "<null>" : value.toString();
	}
	
}
