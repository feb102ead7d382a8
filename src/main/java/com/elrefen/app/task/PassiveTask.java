/*
 * Base for tasks that change plans without steering units: cleanup does nothing and findTarget
 * always returns null. Both are final, so subclasses such as BuildHarvesters only supply execute.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.pathfinding.PathFinder;

public abstract class PassiveTask extends Task {
	
	@Override
	public final void cleanup(MapSelection selection) {
		// do nothing
	}
	
	
	@Override
	public final HexPosition findTarget(GameState state, PathFinder finder, Plan plan, Unit unit) {
		// we don't direct any units... passive strategy only!
		return null;
	}

}
