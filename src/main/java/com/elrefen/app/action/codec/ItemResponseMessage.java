/*
 * An event holding a province id and a Percentage, stamped with the turn on which create was
 * called. When the event runs, getTarget resolves the id through the GameState. onApply hands the
 * province and percentage to AcceptEventState.apply, while buildEvent asks AcceptEventState.create
 * for the Packet.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.command.unit.AcceptEventState;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

public final class ItemResponseMessage extends Event {
    public static final ObjectSerializer CODEC = new ItemResponseCodec();
    /**
     * Province id, resolved by game.getNationById each time getTarget is called; nothing is cached
     * between calls.
     */
    UnsignedInt target;
    Percentage item;

    ItemResponseMessage(long turn) {
        super(turn);
    }

    public static ItemResponseMessage create(GameState game, Province target, Percentage item) {
        // target.getId() dereferences target, so a null province fails here. A null item is stored
        // as given and is encoded as a null entry.
        ItemResponseMessage msg = new ItemResponseMessage(game.getCurrentDate().getTurn());
        msg.target = target.getId();
        msg.item = item;
        return msg;
    }

    @Override protected int typeCode() {
        return 0x0130;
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

       AcceptEventState.apply(game,
                getTarget(game),
                getItem()
       );
    }

    @Override protected void onFinish(GameState game) {
    }

    @Override protected Packet buildEvent(Province team, GameState game, PathFinder pathFinder, List packets) {
        return AcceptEventState.create(team, game, pathFinder,
                getTarget(game),
                getItem()
        );
    }
}
