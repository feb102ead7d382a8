/*
 * Wraps one packet from the game's pending events so it can run as an Event. create finds the
 * packet's position in the pending-events array and stores that index. getEvent later resolves the
 * packet, either from the event field when it is set or from that index. onApply calls prepare on
 * the resolved packet and onFinish calls finish, and each skips its step when resolution gives
 * null.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.List;

/**
 * Prepares and finishes one of the game's pending events, referenced by its index in the pending events.
 */
public final class EventAction extends Event {

    public final static ObjectSerializer serializer = new EventActionSerializer();

    public static EventAction create(GameState game, Packet event) {
        // The incarnation handed to the superclass is the current game date's time value, and the
        // fields start with no packet and the not-found index -1.
        EventAction action = new EventAction(game.getCurrentDate().getTime());
        action.event = null;
        action.index = -1;
        // find the event index inside the game's pending events array
        for (int i = 0; i < game.getPendingEvents().length; i++) {
            // Matches by reference, so an equal but distinct packet is not found; when nothing
            // matches, index stays -1 and only an error is logged.
            if (game.getPendingEvents()[i] == event) {
                action.index = i;
                break;
            }
        }
        if (action.index == -1) {
            Log2.error("Coding Error: event not found in events list.");
        }
        return action;
    }

    /**
     * A set event field wins over the index. With index 3 and five pending packets this returns
     * pending[3], while a null array, an index of -1 or an index of 5 or more logs an error and
     * gives null.
     */
    public Packet getEvent(GameState game) {
        if (event != null) {
            return event;
        }
        Packet[] pending = game.getPendingEvents();
        if (pending == null || index < 0 || index >= pending.length) {
            Log2.error("Event index out of range: " + index);
            return null;
        }
        return pending[index];
    }

    EventAction(long incarnation) {
        super(incarnation);
    }

    @Override
    protected int typeCode() {
        return 100;
    }

    /**
     * Left null by create, so actions made there always resolve through the index; the
     * serializer's reader fills it from the stream.
     */
    Packet event;
    /**
     * Position in the game's pending-events array, or -1 when create found no matching packet.
     */
    int index;

    @Override
    protected void onApply(GameState state) {
        Packet pending = getEvent(state);
        if (pending != null) {
            pending.prepare(state);
        }
    }

    @Override
    protected void onFinish(GameState state) {
        Packet pending = getEvent(state);
        if (pending != null) {
            pending.finish(state);
        }
    }

    @Override
    protected Packet buildEvent(Province from, GameState state, PathFinder pathfinder, List locales) {
        // No packet is built here; callers get null.
        return null;
    }

    /** Same as getEvent: the packet this action carries. */
    public Packet getAction(GameState game) {
        return getEvent(game);
    }
}
