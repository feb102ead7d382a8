/*
 * An event carrying a province id and an optional Invention key. The key is null when no invention
 * was given. When the event runs, both are resolved from the GameState. The province and the
 * possibly null invention go to ProductionAction.apply in onApply and to ProductionAction.create
 * in buildEvent.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.command.unit.ProductionAction;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.List;

public final class OptionalRefMessage extends Event {
    public static final ObjectSerializer CODEC = new OptionalRefCodec();

    UnsignedInt target;
    /**
     * Null means no Invention; OptionalRefCodec writes a presence flag so that this null survives
     * encoding.
     */
    UnsignedInt option;

    OptionalRefMessage(long turn) {
        super(turn);
    }

    public static OptionalRefMessage create(GameState game, Province target, Invention option) {
        OptionalRefMessage msg = new OptionalRefMessage(game.getCurrentDate().getTurn());
        msg.target = target.getId();
        // A null option is stored as null instead of calling getKey, so callers may pass null. A
        // null target still throws.
        msg.option = option != null ? option.getKey() : null;
        return msg;
    }

    @Override protected int typeCode() {
        return 0x0132;
    }

    public Province getTarget(GameState game) {
        return game.getNationById(this.target);
    }

    /**
     * Skips the lookup when no key was stored and returns null. Otherwise it resolves the key
     * through game.readCity, so ProductionAction must accept null.
     */
    public Invention getOption(GameState game) {
        return this.option == null ? null : game.readCity(this.option);
    }

    @Override protected void onApply(GameState game) {

        ProductionAction.apply(game,
                getTarget(game),
                getOption(game)
        );
    }

    @Override protected void onFinish(GameState game) {
    }

    @Override protected Packet buildEvent(Province team, GameState game, PathFinder pathFinder, List packets) {
        return ProductionAction.create(team, game, pathFinder,
                getTarget(game),
                getOption(game)
        );
    }
}
