/*
 * Holds a player's account, name, settings, status and win and loss times, identified by its
 * PlanSpaceKey state, which also serves as its Keyed key. Equality and hash code depend on the
 * state alone, so name, profile and the other fields can change without altering how players
 * compare or hash. The fields are package-private so that PlayerSerializer can fill them after
 * construction.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.time.Time;

/**
 * A player entry keyed by its state.
 */

public final class Player implements Keyed {

	public static final ObjectSerializer SERIALIZER = new PlayerSerializer();


	PlanSpaceKey state;
	Member account;
	String name;
	GameSettings profile;
	Moment status;
	Time wins;
	Time losses;

	
	@Override
	public Key getKey() {
		return this.getState();
	}

	public Player(PlanSpaceKey state) {
		this.state = state;
	}

	public PlanSpaceKey getState() {
		return this.state;
	}

	/**
	 * Returns the same object as getState; no copy is made here.
	 */
	public PlanSpaceKey getStateCopy() {
		return getState();
	}
	
	public Member getAccount() {
		return this.account;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public GameSettings getProfile() {
		return profile;
	}

	/** Same as getProfile: the game settings of the ware. */
	public GameSettings getSettings() {
		return profile;
	}

	public Moment getStatus() {
		return status;
	}

	public Time getWins() {
		return wins;
	}

	public Time getLosses() {
		return losses;
	}

	public void setLosses(Time losses) {
		this.losses = losses;
	}

	@Override
	public int hashCode() {
		return (this.state == null ? 0 : this.state.hashCode());
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		
		// check for same class
		if (o == null) {
			result = false;
		} else if (!(o instanceof Player)) {
			result = false;
		} else {
			
			// compare state
			Player rold = (Player)o;
			
			// Two players with null state count as equal, which matches hashCode returning 0 for a
			// null state.
			if (this.state == null) {
				if (rold.state == null) {
					result = true;
				} else {
					result = false;
				}
			} else {
				result = this.state.equals(rold.state);
			}
		}
		
		return result;
	}

	@Override
	public String toString() {
		// Returns null when no name has been set.
		return name;
	}
	
}
