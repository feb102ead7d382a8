/*
 * An event that carries a province id and a Percentage. create builds it from live objects, and
 * the id is turned back into a Province only when the event runs. onApply passes the resolved
 * province and the percentage to LegacyRateAction.applyRate, and buildEvent gets its Packet from
 * LegacyRateAction.create. CODEC serializes the two fields.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.command.unit.LegacyRateAction;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

@Deprecated
public final class ItemRequestMessage extends Event {
    public static final ObjectSerializer CODEC = new ItemRequestCodec();

    /**
     * Kept as an id rather than a Province so it can be written as a nullable UnsignedInt;
     * getTarget resolves it against whichever GameState it is given.
     */
    UnsignedInt target;
    Percentage item;

    ItemRequestMessage(long turn) {
        super(turn);
    }

    public static ItemRequestMessage create(GameState game, Province target, Percentage item) {
        // Stamps the event with the current turn. Because target is dereferenced here, a null
        // province throws before any message exists.
        ItemRequestMessage msg = new ItemRequestMessage(game.getCurrentDate().getTurn());
        msg.target = target.getId();
        msg.item = item;
        return msg;
    }

    @Override protected int typeCode() {
        return 0x012F;
    }

    public Province getTarget(GameState game) {
        return game.getNationById(this.target);
    }

    public Percentage getItem() {
        return this.item;
    }

    public void setItem(Percentage item) {
        this.item = item;
    }


    @Override protected void onApply(GameState game) {

        LegacyRateAction.applyRate(game,
                getTarget(game),
                getItem()
        );
    }

    @Override protected void onFinish(GameState game) {
    }

    @Override protected Packet buildEvent(Province team, GameState game, PathFinder pathFinder, List packets) {
        return LegacyRateAction.create(team, game, pathFinder,
                getTarget(game),
                getItem()
        );
    }

}
