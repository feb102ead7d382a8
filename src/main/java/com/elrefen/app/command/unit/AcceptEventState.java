/*
 * Builds and applies a packet that sets one nation's standing to a Percentage. create stores only
 * the target nation's id and the value. onPrepare later resolves that id against the GameState it
 * receives and calls setStanding, while onFinish does nothing.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class AcceptEventState extends Packet {

    public static final ObjectSerializer SERIALIZER = new ActionStateSerializer();

    UnsignedInt actor;
    Percentage action;

    AcceptEventState() {
    }

    public static AcceptEventState create(Province player, GameState state, PathFinder finder, Province target, Percentage action) {
        AcceptEventState event = null;

        // Only a non-null target equal to the sending player yields a packet; any other target
        // makes create return null, so callers must check the result.
        if (target != null && target.equals(player)) {
            event = new AcceptEventState();

            event.actor = target.getId();
            event.action = action;
        }

        return event;
    }

    @Override protected int getTypeId() {
        return 304;
    }

    public Province resolveTarget(GameState state) {
        return state.getNationById(actor);
    }

    public Percentage getAction() {
        return action;
    }

    public static void apply(GameState state, Province target, Percentage action) {
        target.setStanding(action);
    }

    @Override protected void onPrepare(GameState state) {
        apply(state, resolveTarget(state), getAction());
    }

    @Override protected void onFinish(GameState state) {
    }
}
