package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Base type for one step of a plan; subclasses also provide a serializer of their own.
 */
public abstract class Task {

    public static final ObjectSerializer CODEC = new TaskSerializer();

    
    /**
     * Instances come from the static create methods of the subclasses.
     */
    protected Task() {
    }
    
    /**
     * Cleans up entries of units that no longer exist.
     * @param selection
     */
    public abstract void cleanup(MapSelection selection);
    
    /**
     * Executes the task and returns null if the task is not completed or a
     * {@link TaskResult} if the task has completed.
     * @param selection
     * @param plan
     * @return Null if not completed or a {@link TaskResult} if completed.
     */
    public abstract TaskResult execute(MapSelection selection, Plan plan);

    /**
     * Returns the exact task/move destination for a given plan and unit.
     * @param game
     * @param pathFinder
     * @param plan
     * @param unit
     * @return The destination or null if there is none.
     */
    public abstract HexPosition findTarget(GameState game, PathFinder pathFinder, Plan plan, Unit unit);

    /**
     * A string that describes the task.
     * @return The task description.
     */
    @Override
    public abstract String toString();
    
}
