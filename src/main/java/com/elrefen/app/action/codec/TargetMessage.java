/*
 * An event holding a province id and an optional Proposal id. When the event runs, both are
 * resolved from the GameState, and the province and possibly null proposal go to
 * AssignmentAction.apply and AssignmentAction.create. This class has no factory, so instances come
 * from the package, such as TargetCodec.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.command.unit.AssignmentAction;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.Proposal;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

public final class TargetMessage extends Event {
    public static final ObjectSerializer CODEC = new TargetCodec();

    UnsignedInt target;
    /**
     * A Proposal id resolved by getMandateById; null stands for no proposal.
     */
    UnsignedInt detail;

    TargetMessage(long turn) {
        super(turn);
    }

    @Override protected int typeCode() {
        return 0x0133;
    }

    public Province getTarget(GameState game) {
        return game.getNationById(this.target);
    }

    /**
     * Returns null without a lookup when detail is null, so AssignmentAction receives null in that
     * case.
     */
    public Proposal getDetail(GameState game) {
        return this.detail != null
                ? game.getMandateById(this.detail)
                : null;
    }

    @Override protected void onApply(GameState game) {

         AssignmentAction.apply(game,
                getTarget(game),
                getDetail(game)
        );
    }

    @Override protected void onFinish(GameState game) {
    }

    @Override protected Packet buildEvent(Province team, GameState game, PathFinder pathFinder, List packets) {
        return AssignmentAction.create(team, game, pathFinder,
                getTarget(game),
                getDetail(game)
        );
    }
}
