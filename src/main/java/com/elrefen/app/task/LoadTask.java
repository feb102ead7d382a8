/*
 * Assigns units waiting to embark to the transports of a plan. Each execute rebuilds the map from
 * unit keys to landing tiles. Full transports are skipped, and for every other transport
 * planGroupRoute chooses a landing and the units to load. Units left without a transport, and
 * empty transports without a route, go back to the selection. findTarget then reads the map to
 * send transports to their landing and passengers to it or next to it.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoadTask extends Task {

    public static final ObjectSerializer CODEC = new LoadTaskCodec();
    /** Same as CODEC. */
    public static final ObjectSerializer serializer = CODEC;
    
    
    /**
     * Holds transport keys and passenger keys alike, and each passenger shares its transport's
     * landing.
     */
    OrderedMap loadedUnits; // map <unit-id --> target-pos>
    
    public static LoadTask create() {
        return new LoadTask();
    }    
    
    @Override
    public final void cleanup(MapSelection selection) {
        if (loadedUnits != null) {
            int index = 0;
            while (index < loadedUnits.size()) {
                final UnsignedInt pieceId = (UnsignedInt)loadedUnits.keyAt(index);
                if (selection.getPlayer().getPieceById(pieceId) == null) {
                    loadedUnits.remove(pieceId);
                } else {
                    index++;
                }
            }
        }
    }    
    
    @Override
    public TaskResult execute(MapSelection selection, Plan me) {
        TaskResult result = null;
        
        // find matching transports
        final List transports = BrainUtility.findPlanTransports(selection, me);
        final List embarkUnits = BrainUtility.findCapturers(selection, me);
        // This is decided before any loading, so success is reported on the call that first finds
        // no units left to embark.
        boolean done = embarkUnits.size() == 0;
        
        // remove those transports that are fully loaded already from the transports list
        int pos = 0;
        while (pos < transports.size()) {
            final Unit transport = (Unit)transports.get(pos);
            // A full transport is taken out of the list, so it gets no entry in the rebuilt map,
            // and findTarget then returns null for it.
            if (transport.getGarrison().getLoadedCount() == transport.getGarrison().getDefinition().getCapacity()) {
                // transport is full, remove this one
                transports.remove(pos);
            } else {
                pos++;
            }
        }
        
        // find all possibile routes to the target
        loadedUnits = new OrderedMap(32);
        // The map is rebuilt from scratch on every call. invalidTiles collects the landings chosen
        // so far in this call, so that later transports get different ones.
        final Set invalidTiles = new HashSet(16);
        for (int i = 0; i < transports.size(); i++) {
            final Unit transport = (Unit)transports.get(i);
            
            Pair targetAndLoading = BrainUtility.planGroupRoute(selection, transport, embarkUnits, invalidTiles);
            // The pair holds the landing first and the units to load second. Those units are
            // removed from embarkUnits so that no later transport takes them.
            if (targetAndLoading != null) {
                // success? transport some!
                Object landing = targetAndLoading.getFirst(); 
                loadedUnits.put(transport.getTarget(), landing);
                invalidTiles.add(landing);
                for (int x = 0; x < ((List)targetAndLoading.getSecond()).size(); x++) {
                    Unit loadUnit = (Unit)((List)targetAndLoading.getSecond()).get(x);
                    loadedUnits.put(loadUnit.getTarget(), landing);
                    embarkUnits.remove(loadUnit);
                }
            } 
            else if (transport.getGarrison().getLoadedCount() == 0) {
                // no landing point and nothing loaded: release the transport
                me.removePiece(transport);
                // Only a transport with no route and nothing aboard is released. A loaded
                // transport without a route stays in the plan but has no map entry.
                selection.select(transport);
                if (Services.getScreen().getLogger().isEnabled()) {
                    Log2.debug("TaskLoad (" + me.toString() + "): no landing point found (anymore). Small access area? Or blocked? Or different sector and already loaded?");
                }
            }
        }
        
        // free the rest
        for (int i = 0; i < embarkUnits.size(); i++) {
            // Units that no transport took leave the plan and return to the selection.
            Unit u = (Unit)embarkUnits.get(i);
            me.removePiece(u);
            selection.select(u);
        }
        
        // completed?
        if (done) {
            result = TaskResult.SUCCESS;
            
            // free empty transports
            for (pos = 0; pos < transports.size(); pos++) {
                Unit u = (Unit)transports.get(pos);
                // On completion, transports that carry nothing are released as well.
                if (u.getGarrison().getLoadedCount() == 0) {
                    me.removePiece(u);
                    selection.select(u);
                }
            }
        }
        
        return result;
    }

    @Override
    public HexPosition findTarget(GameState game, PathFinder touchup, Plan me, Unit unit) {
        HexPosition move = loadedUnits == null ? null : (HexPosition)loadedUnits.get(unit.getTarget());
        if (move == null) {
            move = null;
        } else {
            // land?
            boolean doloadTile = false;
            // Only a unit without a garrison looks at the occupant of its landing tile; a
            // transport always heads for the landing itself.
            if (!unit.hasGarrison()) {
                Unit blockedBy = game.getBoard().getTile(move).getUnit(Elevation.BASE);
                // If the landing has no unit at base elevation, or only one without a garrison,
                // the passenger is sent to a neighbour tile instead. If a transport stands there,
                // the passenger moves onto the landing.
                doloadTile = blockedBy == null || !blockedBy.hasGarrison();
            }
            
            // find landing tile that is empty (no transport) 
            if (doloadTile) {
                move = BrainUtility.findNeighbourTile(game, touchup, unit, move);
            }
        }
        return move;
    }    
    
    @Override
    public String toString() {
        return "Load";
    }
}
