package com.elvovex.lib.suid;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.node.link.NamedImpl;

/**
 * The Moment represents a Suid without any component (pure original Suid). It is used for things like "last", "next",
 * "after", "before" relationships to navigate and paginate through large data sets.
 */
public final class Moment extends NamedImpl {

	public static final ObjectSerializer serializer = new MomentSerializer();

	/**
	 * The Zero-moment.
	 */
	public static final Moment ZERO = new Moment(Suid.fromTimestampDefault(0));



	// --- factory ---

	public Moment(Suid suid) {
		super(suid);
	}



	// --- methods ---

	public boolean isBefore(Moment other) {
		// handling null moments as highest values;
		// a moment is before if the other is null
		// (this != null)
		if (other == null) {
			// A null other counts as the highest moment, so every non-null moment is before it.
			return true;
		} else {
			// compare
			return ((Suid)this.getId()).isAfter((Suid)other.getId());
		}
	}

	/** Same as equals. */
	public boolean matches(Moment other) {
		return this.equals(other);
	}

	public boolean isBeforeOrEqual(Moment other) {
		// equality case
		if (this.isBefore(other) || this.equals(other)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * After means neither before nor equal, so a null other is never after.
	 */
	public boolean isAfter(Moment other) {
		// just a reverse of the "beforeOrEqual" check
		if (!this.isBeforeOrEqual(other)) {
			return true;
		} else {
			return false;
		}
	}

}
