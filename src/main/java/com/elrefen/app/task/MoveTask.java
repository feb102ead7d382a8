/*
 * Sends every piece of a plan toward the plan's territory: findTarget hands each unit that
 * position. execute reports success as soon as any single piece has its movement target at that
 * territory; otherwise it returns null so the plan keeps the task.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;

public class MoveTask extends Task {

    public static final ObjectSerializer CODEC = new MoveTaskCodec();
    /** Same as CODEC. */
    public static final ObjectSerializer serializer = CODEC;
    
    public static MoveTask create() {
        return new MoveTask();
    }
    
    @Override
    public final void cleanup(MapSelection selection) {
        // nothing to do
    }
    
    @Override
    public TaskResult execute(MapSelection selection, Plan me) {
        HexPosition territory = me.getTerritory(selection.getPlayer());
        // A plan with no pieces never enters the loop and gets null.
        for (int i = 0; i < me.pieceCount(); i++) {
            // find at least one unit that reached the target
            Unit unit = me.getPiece(selection.getPlayer(), i);
            
            if (unit.getMovement().getTarget().isAt(territory)) {
                // done
                return TaskResult.SUCCESS;
            }
        }
        
        // nothing
        return null;
    }

    @Override
    public HexPosition findTarget(GameState game, PathFinder touchup, Plan me, Unit unit) {
        return me.getTerritory(game);
    }
    
    @Override
    public String toString() {
        return "Move";
    }
}
