/*
 * An event holding a single province id, stamped with the turn of creation. When applied, it
 * resolves the id through the GameState and calls ProvinceFortifyAction.apply. buildEvent gets its
 * Packet from ProvinceFortifyAction.create.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.command.unit.ProvinceFortifyAction;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

/**
 * Event that fortifies a target province. The cost helpers delegate to ProvinceFortifyAction.
 */
public final class QuotaMessage extends Event {
    public static final ObjectSerializer CODEC = new QuotaCodec();

    /**
     * Province id; QuotaCodec writes it as the message's only body field.
     */
    UnsignedInt target;

    QuotaMessage(long turn) {
        super(turn);
    }

    /**
     * Takes the turn from the game's current date; a null target throws when getId is called.
     */
    public static QuotaMessage create(GameState game, Province target) {
        QuotaMessage msg = new QuotaMessage(game.getCurrentDate().getTurn());
        msg.target = target.getId();
        return msg;
    }

    @Override protected int typeCode() {
        return 0x0136;
    }

    public Province getTarget(GameState game) {
        return game.getNationById(this.target);
    }

    /**
     * The cost for this province in this game, computed by ProvinceFortifyAction on each call.
     */
    public static int quotaFor(GameState game, Province target) {
        return ProvinceFortifyAction.computeCost(game, target);
    }

    /**
     * Returns ProvinceFortifyAction's base cost and needs no game or province, unlike quotaFor.
     */
    public static int defaultQuota() {
        return ProvinceFortifyAction.getBaseCost();
    }

    /**
     * The province is looked up at apply time, so the action sees whatever Province the given
     * GameState holds for this id.
     */
    @Override protected void onApply(GameState game) {

        ProvinceFortifyAction.apply(game,
               getTarget(game)
        );
    }

    @Override protected void onFinish(GameState game) {
    }

    @Override protected Packet buildEvent(Province team, GameState game, PathFinder pathFinder, List packets) {
        return ProvinceFortifyAction.create(team, game, pathFinder,
                getTarget(game)
        );
    }
}
