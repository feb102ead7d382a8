/*
 * Carries the key of one unit and removes that unit from the game state when the packet finishes;
 * prepare does nothing.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class ClaimEffect extends Packet {
    public static final ObjectSerializer SERIALIZER = new ClaimEffectCodec();

    UnsignedInt target;

    ClaimEffect() {
    }

    /**
     * Only the unit's key is kept, so the packet can be sent and then looked up again in
     * GameState.
     */
    public static ClaimEffect create(GameState state, Unit uu) {
        ClaimEffect r = new ClaimEffect();
        r.target = uu.getTarget();
        return r;
    }

    @Override
    protected void onPrepare(GameState state) {
    }

    @Override
    protected void onFinish(GameState state) {
        // The key is looked up at finish time, so the unit must still exist in state then.
        state.removePiece(getTarget(state));
    }

    public Unit getTarget(GameState state) {
        return state.getPieceById(target);
    }

    @Override
    protected int getTypeId() {
        return 915;
    }

	/** Same as getTarget. */
	public Unit getUnit(GameState state) {
		return getTarget(state);
	}
}
