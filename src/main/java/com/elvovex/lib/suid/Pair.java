package com.elvovex.lib.suid;

/**
 * Pair of objects. Note: Equals/hash code assume each of the objects implement equals.
 */
public class Pair<A, B> {

	// --- factory/constructor ---

	public Pair() {
		clear();
	}

	/**
	 * The values are stored as given, with no copies and no null checks.
	 */
	public Pair(A first, B second) {
		set(first, second);
	}



	// --- methods ---

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}

	/** Same as getFirst, for pairs of a key and its value. */
	public A getKey() {
		return getFirst();
	}

	/** Same as getSecond. */
	public B getValue() {
		return getSecond();
	}

	public void set(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public void clear() {
		first = null;
		second = null;
	}



	// --- object ---

	@Override
	public int hashCode() {
		// XOR is symmetric, so swapping first and second keeps the same hash even though equals
		// tells the two pairs apart.
		return (first != null ? first.hashCode() : 0) ^ (second != null ? second.hashCode() : 0);
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if ( (obj != null) && (obj instanceof Pair) ) {
			Pair other = (Pair)obj;
			// Either both firsts are null or this.first.equals(other.first); the same rule is then
			// applied to the seconds.
			if ( ((this.first==null) && (other.first==null)) || (this.first!=null && this.first.equals(other.first)) ) {
				if ( ((this.second==null) && (other.second==null)) || (this.second!=null && this.second.equals(other.second)) ) {
					result = true;
				}
			}
		}
		return result;
	}



	// --- fields ---

	private A first;

	private B second;

}
