/*
 * Holds one treaty: the turn it began, the nation it targets and its length in turns. The fields
 * are filled by create, or by TreatySerializer when loading.
 */
package com.elrefen.app.goal;

import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.KeyValueCodec;

public final class Treaty {

	public static final KeyValueCodec SERIALIZER = new TreatySerializer();

	long startTurn; 
	Province target; 
	int turns;
	
	Treaty() {
		
	}
	
	static Treaty create(long start, Province target, int turns) {
		Treaty treaty = new Treaty();
		treaty.startTurn = start;
		treaty.target = target;
		treaty.turns = turns;
		return treaty;
	}
	
	public Province getTarget() {
		return target;
	}
	public int getTurns() {
		return turns;
	}

	/** Same as getTurns. */
	public int getRounds() {
		return getTurns();
	}
}
