/*
 * An event carrying a province id and a Policy object. create stamps it with the current turn.
 * When the event runs, only the province is resolved through the GameState, and both values go to
 * PolicyAction. apply receives them as target then policy; create receives them as policy then
 * target.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.command.unit.PolicyAction;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

public final class ResourceMessage extends Event {
    public static final ObjectSerializer CODEC = new ResourceCodec();

    UnsignedInt target;
    /**
     * Held as the Policy itself rather than an id, so no GameState lookup happens and its encoding
     * is left to Policy.CODEC.
     */
    Policy resource;

    ResourceMessage(long turn) {
        super(turn);
    }

    public static ResourceMessage create(GameState game, Province target, Policy resource) {
        ResourceMessage msg = new ResourceMessage(game.getCurrentDate().getTurn());
        msg.target = target.getId();
        msg.resource = resource;
        return msg;
    }

    @Override protected int typeCode() {
        return 0x0134;
    }

    public Province getTarget(GameState game) {
        return game.getNationById(this.target);
    }

    public Policy getResource() {
        return this.resource;
    }

    @Override protected void onApply(GameState game) {

        PolicyAction.apply(game,
                getTarget(game),
                getResource()
        );
    }

    @Override protected void onFinish(GameState game) {
    }

    /**
     * PolicyAction.create takes the resource before the target, the reverse of the argument order
     * in onApply.
     */
    @Override protected Packet buildEvent(Province team, GameState game, PathFinder pathFinder, List packets) {
        return PolicyAction.create(team, game, pathFinder,
                getResource(),
                getTarget(game)
        );
    }
}
