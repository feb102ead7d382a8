package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.format.quantity.Thousandths;

/**
 * Rating filter. 
 */
public final class RatingFilter {

	/**
	 * The object serializer.
	 */
	public static final ObjectSerializer serializer = new ClockRecordSerializer();

	RatingFilter() {
	}

	/**
	 * Creates a new rating filter.
	 */
	public static RatingFilter create() {
		// Every field starts cleared: disabled, unlocked, not required and with no limits. The
		// nulls mean no limit is set.
		RatingFilter result = new RatingFilter();

		result.enabled = false;
		result.locked = false;

		// clear all fields
		result.required = false;
		result.minRating = null;
		result.maxRating = null;
		result.minBound = null;
		result.maxBound = null;
		result.level = null;

		return result;
	}

	/**
	 * Flag to show that the rule is enabled.
	 */
	boolean enabled;

	/**
	 * Flag to show that this rule is locked.
	 */
	boolean locked;

	/**
	 * Flag to show that a rating is required.
	 */
	boolean required;

	/**
	 * The minimum allowed rating (note: not the bound or level).
	 */
	Thousandths minRating;

	/**
	 * The maximum allowed rating (note: not the bound or level).
	 */
	Thousandths maxRating;

	/**
	 * The minimum allowed rating bound.
	 */
	Long minBound;

	/**
	 * The maximum allowed rating bound.
	 */
	Long maxBound;

	/**
	 * The allowed rating level.
	 */
	Long level;

	/**
	 * Validates all values.
	 */
	public void validate() throws TaskException {
		// check min/max correct
		if (minRating != null && maxRating != null) {
			// The minimum must be strictly below the maximum, so equal values fail. If either
			// limit is null, the check is skipped.
			if (minRating.greaterOrEqual(maxRating)) {
				throw new TaskException(
						"Required min. rating needs to be less than max. rating.");
			}
		}
	}

	public Thousandths getMinRating() {
		return minRating;
	}

	public void setMinRating(Thousandths minRating) {
		this.minRating = minRating;
	}

	public Thousandths getMaxRating() {
		return maxRating;
	}

	public void setMaxRating(Thousandths maxRating) {
		this.maxRating = maxRating;
	}

	public void setMinBound(Long minBound) {
		this.minBound = minBound;
	}

	public void setMaxBound(Long maxBound) {
		this.maxBound = maxBound;
	}

	/**
	 * Checks the rank against the absolute level. Returns true if <code>null</code> or larger 1.
	 */
	public boolean isLevelAllowed() {
		// Null means no level restriction. Otherwise only a level of 2 or more passes; for
		// example, 1 fails and 2 passes.
		return (level == null || level >= 2);
	}
	
	/** Whether this rule is locked. */
	public boolean isLocked() {
		return locked;
	}

	/** An enabled rule admits only the players it lets through. */
	public boolean isInviteOnly() {
		return enabled;
	}

	/** Clans are allowed when the players-per-clan level allows them, as isLevelAllowed. */
	public boolean isClan() {
		return isLevelAllowed();
	}

	/** Same as isLevelAllowed. */
	public boolean isAllowed() {
		return isLevelAllowed();
	}
	
	public Long getLevel() {
		return level;
	}

	public void setLevel(Long level) {
		this.level = level;
	}

}
