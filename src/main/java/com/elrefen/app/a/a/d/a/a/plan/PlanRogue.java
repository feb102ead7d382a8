package com.elrefen.app.a.a.d.a.a.plan;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.task.ClearAll;
import com.elrefen.app.task.MoveTask;
import com.elrefen.app.task.Task;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A movement plan (or mission); a rogue Plan is a single unit on its own that roams into the
 * territory.
 */
public final class PlanRogue extends Plan {

    /**
     * Serializer for this plan type; it writes and reads only the target, so the chosen pieces are
     * not part of its body.
     */
    public static final ObjectSerializer CODEC = new RogueCodec();

    /**
     * Target of the rogue.
     */
    HexPosition target;

    /**
     * Creates a new rogue plan. 
     */
    PlanRogue() {
    }
    
    /**
     * Creates a new rogue plan.
     */
    public static PlanRogue create() {
        return new PlanRogue();
    }
    
    @Override
    protected List collectPieces(MapSelection selection) {
        // Stays null on every failure path, so callers get null when no piece could be chosen or
        // the piece is boxed in.
        List result = null;
        GameState game = selection.getPlayer(); 
        // Cleared first so a failed run never leaves the target from an earlier call in place.
        target = null;
        
        // get a rogue unit
        Unit rogue = null;
        // A piece already held by the plan is reused, so a re-plan picks a new destination but
        // keeps the same unit.
        if (pieceCount() > 0) {
            rogue = getPiece(selection.getPlayer(), 0);
        } else {
            List units = BrainUtility.filterSchemas(game, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null, Boolean.FALSE);

            // remove units with a garrison
            int index = 0;
            // Removal is by index without advancing, so the element shifted into the freed slot is
            // checked too.
            while (index < units.size()) {
                ComputerPosition schema = (ComputerPosition)units.get(index);
                if (schema.hasGarrison()) {
                    units.remove(index);
                } else {
                    index++;
                }
            }

            // find matching units
            List options = BrainUtility.findMatchingUnits(selection, units);

            // if we don't have any units left then our plan is done with zero units
            if (options.size() > 0) {
                // One candidate is picked at random with the relations' random source; it is
                // deselected so no other plan can claim it.
                rogue = (Unit)options.remove(selection.getRelations().getRandom().nextInt(options.size()));
                
                // register 
                selection.deselect(rogue);
                addPiece(rogue);
            } 
        }

        if (rogue != null) {
            WorldMap map = game.getBoard();
            HexPosition start = rogue.getMovement().getPosition();
            List directions = new ArrayList(HexDirection.getAll().length);
            HexPosition pos = start;
            // Walks outward at most 15 rings (range 1 to 15), one hex per step, keeping the last
            // reachable hex.
            for (int range = 1; range < 16; range++) {
                // randomly find a direction for distance range  
                HexPosition nextPos = pos;
                boolean found = false;
                // The direction list is refilled each ring so every direction can be tried again
                // from the new position.
                directions.clear();
                for (int i = 0; i < HexDirection.getAll().length; i++) {
                    directions.add(HexDirection.getAll()[i]);
                }
                while (directions.size() > 0 && !found) {
                    // Directions are drawn at random without replacement, so each one is tried at
                    // most once per ring.
                    HexDirection dir = (HexDirection)directions.remove(selection.getRelations().getRandom().nextInt(directions.size()));
                    if (map.hasNeighbor(pos, dir)) {
                        nextPos = map.getNeighbor(pos, dir).getPosition();
                        // does in fact reach the range from the start
                        found = start.distanceTo(nextPos) == range && rogue.getMovement().canReach(game, nextPos);
                    }
                }
                
                if (found) {
                    pos = nextPos;
                } else {
                    // cannot reach further at this point
                    if (start.distanceTo(pos) == 0) {
                        // we aren't even stepping into the first distance range... we are totally blocked
                        if (Services.getScreen().getLogger().isEnabled()) {
                            Log2.debug("PlanRogue: cannot move unit " + rogue.toString() + " (no movement location place found).");
                        }
                        return result;
                    } else {
                        // just stop
                        break;
                    }
                }
            }

            // the furthest position reached becomes the target
            target = pos;
            
            // tasks
            return Arrays.asList(new Task[] { MoveTask.create(), ClearAll.create() });
        } else {
            return result;
        }
    }

    @Override
    protected PlanResult checkCompletion(MapSelection selection) {
        PlanResult result;
        // The plan keeps running while it still holds its rogue; once the piece is gone it counts
        // as failed.
        if (pieceCount() >= 1) {
            // still in game
            result = null;
        } else {
            // failure
            result = PlanResult.FAILURE;
        }
        return result;
    }

    @Override
    public HexPosition getTerritory(GameState game) {
        // Null until collectPieces has found a destination, or after it has failed.
        return target;
    }
    
    @Override
    public String toString() {
        return "Rogue";
    }
}
