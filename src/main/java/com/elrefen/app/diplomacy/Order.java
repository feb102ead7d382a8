package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.node.link.Ref;

/**
 * Base of an order: its id, turn, placement and active flag.
 */
public abstract class Order implements Ref {

	public static final KeyValueCodec serializer = new OrderSerializer();
	
	/**
	 * The id of this order; equality and hash code are based on it.
	 */
	UnsignedInt location;

	/**
	 * The turn of this order.
	 */
	long turn;
	
	/**
	 * The placement of this order.
	 */
	Placement stance;
	
	/**
	 * Whether this order is active; starts out false.
	 */
	boolean active;

	protected Order(UnsignedInt location, long turn, Placement stance) {
		this.location = location;
		this.turn = turn;
		this.stance = stance;
		this.active = false;
	}

	public final String describe(GameState state) {
		return describe(state, LocaleSettings.getDefault());
	}

	public final String summarize(GameState state) {
		return summarize(state, LocaleSettings.getDefault());
	}

	@Override
	public final UnsignedInt getTarget() {
		return location;
	}
	
	public final long getTurn() {
		return turn;
	}
	
	public Placement getStance() {
		return stance;
	}
	
	/**
	 * Tells you whether this order is active. Orders start out as not active.
	 */
	public boolean isActive() {
		return active;
	}
	
	void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * The hash depends only on the id, so changing location on an order already in a hashed
	 * collection loses it there.
	 */
	@Override
	public final int hashCode() {
		return location.hashCode();
	}

	/**
	 * Any two Order subclasses with the same id are equal, regardless of type.
	 */
	@Override
	public final boolean equals(Object object) {
		boolean is = false;
		if (object != null && object instanceof Order) {
			Order order = (Order) object;
			is = this.location.equals(order.location);
		}
		return is;
	}

	public abstract String describe(GameState state, LocaleSettings locale);

	public abstract String summarize(GameState state, LocaleSettings locale);

	
}
