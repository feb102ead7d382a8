package com.elvovex.lib.game.reward;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.award.Token;

/**
 * Represents a group of awards for a specific ID.
 */
public final class AwardGroup {

	/** The object serializer. */
    public static final ObjectSerializer serializer = new AwardGroupSerializer();
    
    /** The ID. */
    long id;
    /** The awards. */
    List awards;

    /**
     * Used only by the serializer, which fills id and awards itself.
     */
    AwardGroup() {
    }
    
    /**
     * A group always starts with exactly one award. The list capacity of 2 is only an initial
     * size.
     */
    AwardGroup(long id, Token token, long amount) {
    	this.id = id;
    	this.awards = new ArrayList(2);
		awards.add(new Award(token, amount));
    }
    
    /** Returns the ID. */
    public long getId() {
    	return id;
    }

    /** Returns the award at the given index. */
    public Award getAward(int index) {
    	return (Award)awards.get(index);
    }

    /** Returns the number of awards. */
    public int getAwardCount() {
    	return awards.size();
    }
    
}
