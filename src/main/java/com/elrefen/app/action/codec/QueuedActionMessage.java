/*
 * An event asking ResourceDeposit to act on a province with a Settlement and a count. The province
 * and settlement are stored as ids, stamped with the creation turn, and resolved from the
 * GameState when the event runs. onApply and buildEvent pass the same three values to
 * ResourceDeposit.apply and ResourceDeposit.create.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.command.unit.ResourceDeposit;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

public final class QueuedActionMessage extends Event {
    public static final ObjectSerializer CODEC = new QueuedActionCodec();

    UnsignedInt target;
    /**
     * Settlement id, resolved in getItem through game.readUnit rather than a nation lookup.
     */
    UnsignedInt item;
    /**
     * Passed unchanged to ResourceDeposit. create does not check its sign or range, so zero or a
     * negative value reaches the action as given.
     */
    int count;

    QueuedActionMessage(long turn) {
        super(turn);
    }

    /**
     * Both target and item are dereferenced for their ids, so either one being null throws here.
     */
    public static QueuedActionMessage create(GameState game, Province target, Settlement item, int count) {
        QueuedActionMessage msg = new QueuedActionMessage(game.getCurrentDate().getTurn());
        msg.target = target.getId();
        msg.item = item.getId();
        msg.count = count;
        return msg;
    }

    @Override protected int typeCode() {
        return 0x0204;
    }

    public Province getTarget(GameState game) {
        return game.getNationById(this.target);
    }

    public Settlement getItem(GameState game) {
        return game.readUnit(this.item);
    }

    public int getCount() {
        return this.count;
    }

    @Override protected void onApply(GameState game) {
        ResourceDeposit.apply(game, getTarget(game), getItem(game), getCount());
    }

    @Override protected void onFinish(GameState game) {
    }

    @Override protected Packet buildEvent(Province team, GameState game, PathFinder pathFinder, List packets) {
        return ResourceDeposit.create(team, game, pathFinder,
                getTarget(game),
                getItem(game),
                getCount()
        );
    }
}
