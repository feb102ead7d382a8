/*
 * Records a pair of nations by key, the first as previous holder and the second as new holder
 * according to the accessors below. Neither prepare nor finish changes state.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class RelationEffect extends Packet {
    public static final ObjectSerializer SERIALIZER = new PairActionSerializer();

    UnsignedInt first;
    UnsignedInt second;

    RelationEffect() {
    }

    /**
     * Either nation may be null, and its key is then stored as null.
     */
    public static RelationEffect create(GameState state, Province d1, Province d2) {
        RelationEffect r = new RelationEffect();
        r.first = d1 != null ? d1.getKey() : null;
        r.second = d2 != null ? d2.getKey() : null;
        return r;
    }

    /**
     * Looks the key up through getNationById on each call, so the result is the nation as state
     * holds it now.
     */
    public Province getFirst(GameState state) {
        return state.getNationById(first);
    }

    public Province getSecond(GameState state) {
        return state.getNationById(second);
    }

    @Override
    protected void onPrepare(GameState state) {
    }

    @Override
    protected void onFinish(GameState state) {
    }

    @Override
    protected int getTypeId() {
        return 918;
    }

	/** Same as getFirst. */
	public Province getPreviousHolder(GameState state) {
		return getFirst(state);
	}

	/** Same as getSecond. */
	public Province getNewHolder(GameState state) {
		return getSecond(state);
	}
}
