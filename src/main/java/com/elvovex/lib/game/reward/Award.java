package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.award.Token;

/**
 * Represents a single instance of a token with an amount that could be awarded.
 */
public final class Award {

	/** The object serializer. */
    public static final ObjectSerializer serializer = new AwardSerializer();

    /** The award token. */
	Token reward;

	/** The amount. */
	long amount;

	/**
	 * Amount is not checked here. AwardSchedule.addAward rejects zero and validate rejects
	 * negatives.
	 */
	Award(Token reward, long amount) {
		this.reward = reward;
		this.amount = amount;
	}
	
	/** Returns the award token. */
	public Token getReward() {
		return reward;
	}
	
	/** Same as getReward. */
	public Token getToken() {
		return reward;
	}
	
	/** Return the amount of the award. */
	public long getAmount() {
		return amount;
	}
	
}
