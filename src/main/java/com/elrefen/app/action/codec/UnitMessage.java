/*
 * Wraps a nation, a settlement and a count in an event. create stores the nation's id, the
 * settlement's id and the count, and UnitCodec serializes them. onApply and buildEvent resolve the
 * ids through the passed GameState and hand the results to ResourceWithdraw.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.command.unit.ResourceWithdraw;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import java.util.List;

/**
 * Concrete implementation of an Event representing a UnitMessage within a game.
 * This class handles the creation, application, and management of messages for unit withdrawals.
 */
public final class UnitMessage extends Event {

    public static final ObjectSerializer serializer = new UnitCodec();

    /** Same as serializer. */

    public static final ObjectSerializer SERIALIZER = serializer;

    UnsignedInt source;
    UnsignedInt unit;
    int count;

    UnitMessage(long ticks) {
        super(ticks);
    }

    /**
     * Creates a new UnitMessage based on the given parameters.
     */
    public static UnitMessage create(GameState state, Province source, Settlement unit, int count) {
        // Stamped with the current tick. Unlike the optional arguments of DiplomacyMessage.create,
        // source and unit are read without a null check and must be non-null.
        UnitMessage message = new UnitMessage(state.getCurrentDate().getTicks());

        message.source = source.getId();
        message.unit = unit.getId();
        message.count = count;

        return message;
    }

    @Override
    protected int typeCode() {
        // Fixed event code, distinct from the 501 and 502 used by the two diplomacy events.
        return 515;
    }

    public Province getSourceCountry(GameState state) {
        return state.getNationById(source);
    }

    public Settlement getUnit(GameState state) {
        // The settlement is resolved by id against whichever state is passed, each time this is
        // called.
        return state.readUnit(unit);
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void onApply(GameState state) {
        // The nation, settlement and count are handed to ResourceWithdraw, the same values
        // buildEvent passes when building the player's packet.
        ResourceWithdraw.apply(state, getSourceCountry(state), getUnit(state), getCount());
    }

    @Override
    protected void onFinish(GameState state) {
        // nothing to do
    }

    @Override
    protected Packet buildEvent(Province player, GameState state, PathFinder pathFinder, List events) {
        return ResourceWithdraw.create(player, state, pathFinder, getSourceCountry(state), getUnit(state), getCount());
    }
}
