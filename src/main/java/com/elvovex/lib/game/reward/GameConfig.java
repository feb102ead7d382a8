package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

/**
 * Configuration of a game: limits, ratings, rewards and penalties.
 */
public final class GameConfig {

	/** Serializer for this object. This is a fixed value. */
	public static final ObjectSerializer serializer = new GameConfigSerializer();

	RatingFilter limits; // can you play?
	AwardSchedule ratings; // are you rated?
	Rewards rewards; // awarded items (prizes, consumables, etc)?
	EmptyMessage penalties;
	
	GameConfig() {
		// no implementation -- used for serialization
	}
	
	/**
	 * All four parts are required so validate() can call them without null checks.
	 */
	public static GameConfig create(RatingFilter limits, AwardSchedule ratings, Rewards rewards, EmptyMessage penalties) {
		// verify
		if ((limits == null) || (ratings == null) || (rewards == null) || (penalties == null)) {
			throw new IllegalArgumentException("Parameters cannot be null.");
		}
		
		// create
		GameConfig c = new GameConfig();
		c.limits = limits;
		c.ratings = ratings;
		c.rewards = rewards;
		c.penalties = penalties;
		return c;
	}
	
	public void validate() throws TaskException {
		// check all
		this.limits.validate();
		this.ratings.validate();
		this.rewards.validate();
		// Penalties are cleared here, not validated.
		this.penalties.clear();
	}
	
	/** Returns the limits. */
	public RatingFilter getLimits() {
		return this.limits;
	}
	
	/** The rules on who can play, as getLimits. */
	public RatingFilter getRules() {
		return this.limits;
	}
	
	/** The schedule for ratings. */
	public AwardSchedule getRatings() {
		return this.ratings;
	}
	
	/** The rewards. */
	public Rewards getRewards() {
		return rewards;
	}

	/** The rating limits on who can play, as getLimits. */
	public RatingFilter getRatingFilter() {
		return this.limits;
	}

	/** The entry restrictions (locked rule), as getLimits. */
	public RatingFilter getRestrictions() {
		return this.limits;
	}

	/** Same as getRatings: whether and how the game is rated. */
	public AwardSchedule getRating() {
		return this.ratings;
	}

	/** The sponsoring and betting setup, as getRewards. */
	public Rewards getSetup() {
		return this.rewards;
	}

	/** The stake (betting costs) to join, as getRewards. */
	public Rewards getStake() {
		return this.rewards;
	}
	
}
