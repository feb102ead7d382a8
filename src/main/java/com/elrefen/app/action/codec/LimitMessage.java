/*
 * An event that names one province. Applying it and building its packet both delegate to
 * EntrenchAction. Two static helpers expose EntrenchAction's cost for a given province and its
 * base cost. CODEC is an ObjectActionSerializer instance rather than a codec dedicated to this
 * class.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.command.unit.EntrenchAction;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

public final class LimitMessage extends Event {
    public static final ObjectSerializer CODEC = new ObjectActionSerializer();

    /**
     * The only payload field, an id that getTarget resolves through game.getNationById.
     */
    UnsignedInt target;

    LimitMessage(long turn) {
        super(turn);
    }

    public static LimitMessage create(GameState game, Province target) {
        LimitMessage msg = new LimitMessage(game.getCurrentDate().getTurn());
        msg.target = target.getId();
        return msg;
    }

    @Override protected int typeCode() {
        return 0x0137;
    }

    public Province getTarget(GameState game) {
        return game.getNationById(this.target);
    }

    /**
     * Static, so a caller can ask for the cost before creating a message.
     * EntrenchAction.computeCost is called every time, with no caching here.
     */
    public static int limitFor(GameState game, Province target) {
        return EntrenchAction.computeCost(game, target);
    }

    /**
     * The base cost from EntrenchAction, independent of any game or province.
     */
    public static int defaultLimit() {
        return EntrenchAction.getBaseCost();
    }

    @Override protected void onApply(GameState game) {
        EntrenchAction.apply(game,
                getTarget(game)
        );
    }

    @Override protected void onFinish(GameState game) {
    }

    @Override protected Packet buildEvent(Province team, GameState game, PathFinder pathFinder, List packets) {
        return EntrenchAction.create(team, game, pathFinder,
                getTarget(game)
        );
    }
}
