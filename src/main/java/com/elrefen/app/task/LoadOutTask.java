/*
 * Moves loaded transports of a plan to landing points near the plan's territory and lets their
 * cargo go ashore. On its first run, execute gives each transport a landing. On later runs it
 * drops entries for pieces the plan lost, and it re-plans a landing a transport can no longer
 * reach when it is close by. Transports that have emptied, or that find no landing, go back to the
 * selection together with their cargo. The task succeeds once no loaded transport is left.
 * findTarget turns the shared landing map into a destination for each transport or passenger.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.properties.OrderedMap;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoadOutTask extends Task {

    public static final ObjectSerializer CODEC = new LoadOutTaskCodec();
    /** Same as CODEC. */
    public static final ObjectSerializer serializer = CODEC;

    
    /**
     * Null until execute first assigns landings, and that null is how execute tells its first run
     * from later ones. Keys are the values returned by each transport's getTarget(), the same ids
     * cleanup resolves with getPieceById.
     */
    OrderedMap loadedUnits; // map <unit-id --> target-pos>
    
    public static LoadOutTask create() {
        return new LoadOutTask();
    }
    
    @Override
    public final void cleanup(MapSelection selection) {
        // An index only advances when nothing was removed, because removal shifts the later keys
        // down into the current slot.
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
        final GameState game = selection.getPlayer();
        final HexPosition territory = me.getTerritory(game);
        final List transports = BrainUtility.findPlanTransports(selection, me);

        // release transports that are empty
        int pos = 0;
        while (pos < transports.size()) {
            final Unit unit = (Unit)transports.get(pos);
            // A transport with nothing aboard has finished unloading: it leaves the plan, returns
            // to the selection for other plans, and loses its landing entry.
            if (unit.getGarrison().getLoadedCount() > 0) {
                pos++;
            } else {
                // done
                transports.remove(pos);
                me.removePiece(unit);
                selection.select(unit);
                
                // remove from loadedUnits as well
                if (loadedUnits != null) {
                    loadedUnits.remove(unit.getTarget());
                }
            }
        }

        // assign landing points
        if (loadedUnits == null) {
            loadedUnits = new OrderedMap(16);
            
            // Landings already handed out are passed to the route search, so later transports in
            // this loop are steered away from them.
            final Set occupiedLandings = new HashSet(16);
            pos = 0;
            while (pos < transports.size()) {
                final Unit transport = (Unit)transports.get(pos);
                
                // simplified route search...
                HexPosition landing = (HexPosition)BrainUtility.planRouteUnchecked(selection, transport, territory, occupiedLandings).getFirst();
                // When no landing is found, the transport and all its cargo are released and
                // removed from the list. pos is not advanced, because the removal shifts the next
                // transport into this slot.
                if (landing != null) {
                    loadedUnits.put(transport.getTarget(), landing);
                    occupiedLandings.add(landing);
                    pos++;
                } else {
                    if (Services.getScreen().getLogger().isEnabled()) {
                        Log2.debug("TaskLoadOut (" + me.toString() + "): no landing point found (anymore). Small access area?");
                    }
                    
                    // release the loaded units and the transport
                    for (int i = 0; i < transport.getGarrison().getLoadedCount(); i++) {
                        // Each loaded unit leaves the plan and is reselected before the transport
                        // itself is released.
                        me.removePiece(transport.getGarrison().getUnitAt(i));
                        selection.select(transport.getGarrison().getUnitAt(i));
                    }
                    
                    me.removePiece(transport);
                    selection.select(transport);

                    transports.remove(transport);
                }
            }
        } else {
            // has this plan suffered losses through game combat?
            pos = 0;
            while (pos < loadedUnits.size()) {
                UnsignedInt dropUnit = (UnsignedInt)loadedUnits.keyAt(pos);
                // A key whose piece is no longer part of this plan, for example after a loss in
                // combat, is dropped from the map.
                if (me.containsPieceId(dropUnit)) {
                    pos++;
                } else {
                    loadedUnits.remove(dropUnit);
                }
            }
        }
        
        // Rebuilt on every call from the current assignments, so the re-planning below avoids
        // landings that other transports already hold.
        final Set occupiedLandings = new HashSet(loadedUnits.size() + 4);
        for (int i = 0; i < loadedUnits.size(); i++) {
            occupiedLandings.add(loadedUnits.get(loadedUnits.keyAt(i)));
        }
                    
        // check routes of unloading transports to ensure they are not blocked
        pos = 0;
        while (pos < transports.size()) {
            final Unit unit = (Unit)transports.get(pos);
            final HexPosition now = unit.getMovement().getPosition();
            final HexPosition tobe = (HexPosition)loadedUnits.get(unit.getTarget());
            // Re-planning happens only when the transport is 1 to 4 hexes from its landing and
            // canReach says it cannot get there. For example, distance 3 and blocked calls
            // planRoute, while distance 0 (arrived) or 5 leaves the entry as it is.
            int distance = now.distanceTo(tobe);
            
            // close to the landing point but cannot reach it?
            if (distance != 0 && distance <= 4 && !unit.getMovement().canReach(game, tobe)) {
                // must update!
                final HexPosition landing = (HexPosition)BrainUtility.planRoute(selection, unit, territory, occupiedLandings).getFirst();
                if (landing != null) {
                    // A new landing replaces the old one under the same key. Otherwise the entry
                    // is removed and the transport and its cargo go back to the selection.
                    loadedUnits.put(unit.getTarget(), landing);
                } else {
                    // cannot find landing site
                    loadedUnits.remove(unit.getTarget());
                    if (Services.getScreen().getLogger().isEnabled()) {
                        Log2.debug("TaskLoadOut (" + me.toString() + "): no accessible landing point found. Everywhere blocked!");
                    }

                    // release the loaded units and the transport
                    for (int i = 0; i < unit.getGarrison().getLoadedCount(); i++) {
                        me.removePiece(unit.getGarrison().getUnitAt(i));
                        selection.select(unit.getGarrison().getUnitAt(i));
                    }

                    me.removePiece(unit);
                    selection.select(unit);
                }
            }
            
            // pos advances for every transport, because this loop never removes an element from
            // the local list.
            pos++;
        }
        
        // done?
        if (transports.size() == 0) {
            // Returns null while any transport with cargo remains, so the plan calls this task
            // again.
            result = TaskResult.SUCCESS;
        }
        
        return result;
    }

    @Override
    public HexPosition findTarget(GameState game, PathFinder touchup, Plan me, Unit unit) {
        // For a transport, the landing stored under its key is its destination.
        HexPosition move = loadedUnits == null ? null : (HexPosition)loadedUnits.get(unit.getTarget());
        if (move == null) {
            if (unit.getMovement().isAboard()) {
                // where is our transport at?
                Unit transport = unit.getMovement().getCarrier();
                HexPosition tobe = loadedUnits == null ? null : (HexPosition)loadedUnits.get(transport.getTarget());
                // A passenger aboard gets a destination only once its carrier's movement target is
                // at the carrier's assigned landing. Before that, move stays null and the
                // passenger rides along.
                if (transport.getMovement().getTarget().isAt(tobe)) {
                    // find land neighbour tile
                    move = BrainUtility.findNeighbourTile(game, touchup, unit, game.getBoard().findLanding(me.getTerritory(game), true));
                    if (move == null) {
                        if (Services.getScreen().getLogger().isEnabled()) {
                            Log2.debug("TaskLoadOut (" + me.toString() + "): cannot unload because blocked from " + unit.getMovement().getTarget().toString() + ".");
                        }
                        move = null;
                    }
                } else {
                    move = null;
                }
            } else if (unit.getMovement().getMode().isUnloadable() && !unit.getMovement().isBlocked() && !unit.getMovement().isMoving()) {
                // land
                final WorldMap map = game.getBoard();
                // A unit off board, in an unloadable movement mode, and neither blocked nor
                // moving, checks its own surroundings.
                final HexPosition fbPos = unit.getMovement().getPosition();
                
                // inland if no neighbour is open
                boolean inland = true;
                // inland stays true only if no neighbour of the current tile has open terrain, and
                // in that case no move is given.
                for (int i = 0; i < HexDirection.getAll().length; i++) {
                    HexDirection dir = HexDirection.getAll()[i];
                    if (map.hasNeighbor(fbPos, dir) && map.getNeighbor(fbPos, dir).getTerrain().isOpen()) {
                        inland = false;
                        break;
                    }
                }
                
                if (!inland) {
                    boolean found = false;
                    for (int i = 0; i < HexDirection.getAll().length; i++) {
                        HexDirection dir = HexDirection.getAll()[i];
                        // Takes the first passable neighbour, in HexDirection.getAll() order, for
                        // which hasOpenLand stays true. hasOpenLand is true exactly when none of
                        // that neighbour's own neighbours has open terrain.
                        if (map.hasNeighbor(fbPos, dir) && map.getNeighbor(fbPos, dir).getTerrain().isPassable()) {
                            move = map.getNeighbor(fbPos, dir).getPosition();
                            // good passable, but does it have a neighbour open?

                            boolean hasOpenLand = true;
                            for (int u = 0; u < HexDirection.getAll().length; u++) {
                                HexDirection dir2 = HexDirection.getAll()[u];
                                if (map.hasNeighbor(move, dir2) && map.getNeighbor(move, dir2).getTerrain().isOpen()) {
                                    hasOpenLand = false;
                                    break;
                                }
                            }
                            
                            if (hasOpenLand) {
                                found = true;
                                break;
                            }
                        }
                    }
                    
                    if (!found) {
                        // move may still hold the last passable neighbour checked, so it is reset
                        // here when none qualified.
                        move = null;
                    }
                } else {
                    // inland - no transport needed
                    move = null;
                }
            } else {
                // not an amphibious -- no disembark at all
                move = null;
            }
        }
        // Null means this task gives the unit no destination.
        return move;
    }
    
    @Override
    public String toString() {
        return "LoadOut";
    }
}
