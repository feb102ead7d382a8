/*
 * Pairs a PlanSpaceKey state, used as its key, with a payload of any type that TicketSerializer
 * fills in on reading.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;

/**
 * Ticket with a custom payload.
 */

public final class Ticket implements Keyed {

	Object payload; // Custom payload.
    PlanSpaceKey state;

	
	@Override
	public Key getKey() {
		return this.getState();
	}

	public Ticket(PlanSpaceKey state) {
		this.state = state;
	}

	public PlanSpaceKey getState() {
		return state;
	}
	
}
