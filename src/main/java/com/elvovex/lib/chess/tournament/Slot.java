/*
 * Keyed holder of a Seat plus an optional Time called extra; its key is the seat itself. extra has
 * no setter, and SlotCodec assigns it directly.
 */
package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;

public final class Slot implements Keyed {
	
	public static final ObjectSerializer CODEC = new SlotCodec();
	
	@Override
	public Key getKey() {
		return getSeat();
	}

	Seat seat;  
	Time extra;
	
	public Slot(Seat seat) {
		this.seat = seat;
	}
	
	public Seat getSeat() {
		return seat;
	}
	
	public Time getExtra() {
		return extra;
	}
	
}
