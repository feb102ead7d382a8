/*
 * Keeps a game state derived by replaying an event log, plus a parallel list of Boolean results
 * saying whether TopicPermissions allowed each event for the owning nation. When shared, every
 * replay works on a fresh copy of the world built from the initial entries, which lets rollback
 * shorten the log and rebuild. When not shared, the world itself is replayed into and rollback
 * throws. New events are recorded with their result and applied in two halves on the current
 * state, applyPre then applyEnd. rollback trims the log and hands a ReplayTask to the screen,
 * which replays the log and later installs the new state.
 */
package com.elrefen.app.a.b.c.alteration;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.codec.GameCommandCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.serialization.elements.Alter;
import com.elvovex.lib.serialization.elements.Order;

import java.util.ArrayList;
import java.util.List;

public class PendingAlteration {
    
    //// DATA ////
    
    private final GameState world;
    
    private final boolean shared;
    
    private final EventLog source;

    List results;
    
    private final List initialResults;
    
    /** May change if replayed. */
    volatile GameState current;

    //// OBJECT ////

    PendingAlteration(GameState world, boolean shared, EventLog source, List entries) {
        this.world = world;
        this.shared = shared;
        this.source = source;
        // Starts empty and is replaced below by the list the constructor's replay returns.
        this.results = new ArrayList(256);
        
        // for shared, take the initial entries from the world
        if (entries == null && shared) {
            // A null entry list on a shared session falls back to a snapshot of the world's
            // registry, taken once and reused by every replay.
            this.initialResults = new ArrayList(GameState.registry.snapshot(world));
        } else {
            this.initialResults = entries;
        }
        
        // Replays at once, so current holds a replayed state from construction on. With an empty
        // log, current is the untouched copy, or the world itself when not shared.
        Pair p = replay();
        current = (GameState)p.getFirst();
        results = (List)p.getSecond();
    }
    
    //// FUNCTIONS ////
    
    void apply(Alter c) throws TaskException {
        if (c instanceof Order) {
            GameCommandCodec.INSTANCE.apply(this.current, c);
        } else {
            // Alterations that are not an Order are logged and dropped without an exception.
            Log2.error("Alteration cannot be applied: " + c + " (too complex!).");
        }
    }
    
    GameState getTypeId() {
        return current;
    }
    
    Province getTile() {
        return source.resolveOwner(getTypeId());
    }

    EventLog getSource() {
        return source;
    }
    
    // The names MoveInput uses for the members above.

    GameState getGameState() {
        return getTypeId();
    }

    /** The world the state is replayed from (the same object when not shared). */
    GameState getWorld() {
        return world;
    }

    EventLog getLog() {
        return getSource();
    }

    void addEvent(Event event) {
        record(event);
    }

    /** Applies the effects of the last recorded event. */
    void applyPre() {
        // Runs applyEffects of the newest logged event on current.
        undoLast();
    }

    /** Finishes the last recorded event. */
    void applyEnd() {
        // Runs finish of the newest logged event on current.
        redoLast();
    }

    void apply(Action complete, boolean all) {
        rollback(complete, all);
    }
    
    //record new info!
    void record(Event event) {
        source.addEvent(event);
        // The result is judged before the event is applied, and is appended so each entry matches
        // the event at the same position in the log.
        Boolean result = TopicPermissions.isAllowed(getTypeId(), getTile(), event);
        results.add(result);
    }
    
    void undoLast() {
        // Needs a non-empty log; the newest event is normally the one record just added.
        Event input = source.getEvent(source.size() - 1);
        input.applyEffects(current);
    }
    
    void redoLast() {
        Event input = source.getEvent(source.size() - 1);
        input.finish(current);
    }
    
    void rollback(Action complete, boolean all) {
        if (!shared) {
            throw new RuntimeException("UNDO not supported as we don't have an actual copy but a shared world.");
        }
        
        //remove head info
        if (!all) {

            // Drops disallowed events from the end back to the newest allowed one, so results [T,
            // F, T, F, F] become [T, F, T].
            while (results.size() > 0) {
                if ((Boolean)results.get(results.size() - 1)) {
                    break;
                }
                source.removeLast();
                results.remove(results.size() - 1);
            }
            // The allowed event reached is dropped as well, so [T, F, T] becomes [T, F].
            if (results.size() > 0) { //rolled back current as well
                source.removeLast();
                results.remove(results.size() - 1);
            }
            
            //limbo, need rollback all
            boolean limbo = true;
            // If no allowed event remains, for example [F] or an empty list, the whole log is
            // cleared as when all is true.
            for (int i = 0; i < results.size(); i++) {
                Boolean b = (Boolean)results.get(i);
                if (b.booleanValue()) {
                    limbo = false;
                    break;
                }
            }
            if (limbo) {
                source.clear();
                results.clear();
            }
        }
        else {
            //replay all
            source.clear();
            results.clear();
        }

        //regenerates current
        Services.getScreen().execute(new ReplayTask(this, complete));
    }
    
    final Pair replay() {
        GameState currentCopy;
        if (shared) {
            // Shared sessions replay into a fresh copy built from the initial entries, so the log
            // can be shortened and replayed again.
            currentCopy = (GameState)GameState.registry.copy(world, initialResults);
        } else {
            currentCopy = world;
        }

        EventLog myInput = source;
        Province tile = myInput.resolveOwner(currentCopy);

        // Results are rebuilt for every event rather than reused, sized from the current list.
        List results = new ArrayList(this.results.size());
        
        int count = myInput.size();
        for (int count2 = 0; count2 < count; count2++) {
            Event next = myInput.getEvent(count2);

            // Each event's permission is judged before it is processed, matching the order used by
            // record.
            results.add(Boolean.valueOf(TopicPermissions.isAllowed(currentCopy, tile, next)));
            
            try {
                next.process(currentCopy);
            }
            catch (Exception e) {
                // A failing event is logged at debug level and skipped, but its result stays in
                // the list, so positions still line up with the log.
                Log2.debug("Error during Input.apply(...).", e);
            }
        }
        return new Pair(currentCopy, results);
    }
}
