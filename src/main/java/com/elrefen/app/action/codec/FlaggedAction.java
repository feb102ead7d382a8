/*
 * Records a boolean flag aimed at one province, which is held by its id rather than as an object.
 * create captures the id and the flag, and getTarget resolves the id through the game state at
 * each use. onApply hands the province and flag to FlagAction.apply, and buildEvent asks
 * FlagAction.create for the packet. onFinish does nothing.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.FlagAction;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

public final class FlaggedAction extends Event {

    public final static ObjectSerializer serializer = new FlaggedActionSerializer();

    public static FlaggedAction create(GameState state, Province target, boolean info) {
        FlaggedAction action = new FlaggedAction(state.getCurrentDate().getTime());
        // The target's id is read at once, so a null target throws NullPointerException.
        action.target = target.getId();
        action.flag = info;
        return action;
    }

    FlaggedAction(long incarnation) {
        super(incarnation);
    }

    @Override
    protected int typeCode() {
        return 309;
    }

    /**
     * Looks the province up again on every call, so the result depends on the state passed in, not
     * the one at creation.
     */
    public Province getTarget(GameState state) {
        return state.lookup(target);
    }

    /**
     * Province id, turned back into a Province only through GameState.lookup.
     */
    UnsignedInt target;
    boolean flag;

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected void onApply(GameState state) {
        FlagAction.apply(state, getTarget(state), getFlag());
    }

    @Override
    protected void onFinish(GameState state) {
        // do nothing
    }

    @Override
    protected Packet buildEvent(Province from, GameState state, PathFinder pathfinder, List locales) {
        return FlagAction.create(from, state, pathfinder, getTarget(state), getFlag());
    }

}
