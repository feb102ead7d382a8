package com.elvovex.lib.boot.billing;

/**
 * AnonymousAccount is a receipt without any content. All instances are equal.
 * 
 * note: EmptySerializer is also reported equal to this object.
 */
public final class AnonymousAccount extends Receipt {

	/**
	 * Instances come only through create(); all of them compare equal.
	 */
	private AnonymousAccount() {
		// The owner is assigned by the serializer after reading.
		super(null);
	}
	
	/**
	 * Creates an account without any content.
	 */
	public static AnonymousAccount create() {
		return new AnonymousAccount();
	}

	// equality

	@Override
	public int hashCode() {
		// Constant hash, consistent with every instance being equal.
		return 0;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		else if (o instanceof AnonymousAccount) {
			return true;
		}
		else if (o instanceof EmptySerializer) {
			// Equality is one-sided unless EmptySerializer also treats this class as equal.
			return true;
		}
		else {
			return false;
		}
	}

}
