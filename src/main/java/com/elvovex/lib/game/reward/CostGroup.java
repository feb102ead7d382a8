package com.elvovex.lib.game.reward;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.inventory.ProductInfo;

/**
 * Represents a group of costs for a specific ID.
 */
public final class CostGroup {

	/** The object serializer. */
    public static final ObjectSerializer serializer = new CostGroupSerializer();
    
    /** The ID. */
    long id;
    /** The costs. */
    List costs;

    /**
     * Used only by the serializer, which fills id and costs itself.
     */
    CostGroup() {
    }
    
    /**
     * A group always starts with exactly one cost. The list capacity of 2 is only an initial size.
     */
    CostGroup(long id, ProductInfo item, long amount) {
    	this.id = id;
    	this.costs = new ArrayList(2);
		costs.add(new Cost(item, amount));
    }
    
    /** Returns the ID. */
    public long getId() {
    	return id;
    }

    /** Returns the cost at the given index. */
    public Cost getCost(int index) {
    	return (Cost)costs.get(index);
    }

    /** Returns the number of costs. */
    /** The place the group is paid for, as getId. */
    public long getPlace() {
        return getId();
    }

    /** Same as getCostCount. */
    public int getCount() {
        return getCostCount();
    }

    /** Same as getCost. */
    public Cost get(int index) {
        return getCost(index);
    }

    public int getCostCount() {
    	return costs.size();
    }
    
}
