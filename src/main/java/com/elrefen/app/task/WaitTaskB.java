/*
 * A task that holds a piece at its plan's territory, behaving like WaitTask. findTarget returns
 * plan.getTerritory(state), execute returns null, and cleanup does nothing. It is stored under its
 * own type code 900, not WaitTask's 101, so the two stay distinct in the stream.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;

public class WaitTaskB extends Task {

	public static WaitTaskB create() {
		return new WaitTaskB();
	}
	
    public static final ObjectSerializer serializer = new WaitTaskBSerializer();

	@Override
	public final HexPosition findTarget(final GameState state, final PathFinder pathFinder, final Plan plan, final Unit piece) {
		return plan.getTerritory(state);
	}

	@Override
	public TaskResult execute(final MapSelection selection, final Plan plan) {
		// The result is null, not a TaskResult, so code reading it must not assume SUCCESS or
		// FAILURE.
		return null;
	}
	
	@Override
	public final void cleanup(final MapSelection selection) {
	}

	@Override
	public String toString() {
		return "Wait";
	}
	
}
