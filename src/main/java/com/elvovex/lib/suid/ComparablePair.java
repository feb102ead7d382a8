package com.elvovex.lib.suid;

/**
 * Comparable component (a pair of objects). Note: Equals/hash code assume each of the objects implement equals.
 */
public final class ComparablePair<A extends Comparable, B extends Comparable> extends Pair<A, B> implements Comparable {

	// --- factory ---

	public ComparablePair(A first, B second) {
		// Only Comparable values are accepted, because compareTo casts both fields to Comparable.
		super(first, second);
	}



	// --- comparable ---

	@Override
	public final int compareTo(Object obj) {
		int result;
		// A null or non-ComparablePair argument sorts this first by returning -1.
		if (obj == null) {
			// by definition...
			result = -1;
		} else {
			if (!(obj instanceof ComparablePair)) {
				// by definition...
				result = -1;
			} else {
				// compare each alternative
				ComparablePair other = (ComparablePair)obj;
				// A null first sorts after any non-null first; when firsts tie or are both null, a
				// null second likewise sorts after a non-null one.
				if (this.getFirst() == null) {
					if (other.getFirst() == null) {
						// both are null, try to compare second
						if (this.getSecond() == null) {
							if (other.getSecond() == null) {
								// both are null = equal
								result = 0;
							} else {
								// by definition
								result = 1;
							}
						} else {
							// compare second
							if (other.getSecond() == null) {
								// by definition
								result = -1;
							} else {
								// compare seconds
								result = ((Comparable)this.getSecond()).compareTo(other.getSecond());
							}
						}
					} else {
						// this.first is null while "other" is not = by definition "this" is greater than "other"
						result = 1;
					}
				} else {
					if (other.getFirst() == null) {
						// this is non-null but "other " is null = by definition "this" is smaller
						result = -1;
					} else {
						// compare firsts --> if equal compare second
						result = ((Comparable)this.getFirst()).compareTo(other.getFirst());
						if (result == 0) {
							if (this.getSecond() == null) {
								if (other.getSecond() == null) {
									// both are null = equal
									result = 0;
								} else {
									// by definition
									result = 1;
								}
							} else {
								// compare second
								if (other.getSecond() == null) {
									// by definition
									result = -1;
								} else {
									// compare seconds
									result = ((Comparable)this.getSecond()).compareTo(other.getSecond());
								}
							}
						}
					}
				}
			}
		}

		// done
		return result;
	}

}
