/*
 * Picks one unit of an expander schema for a plan. execute reads the plan's target territory, gets
 * the schemas from BrainUtility.filterSchemas, and counts plan pieces already using one of them.
 * If there are none, it takes the head of findTargetsInRange with the last flag true. Only when a
 * base-only unit exists and nothing was taken does it try the same search with that flag false.
 * Each chosen unit goes through the inherited assignWithHosted.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;

import java.util.List;

public class AssignExpanders extends AbstractAssignTask {

	public static AssignExpanders create() {
		return new AssignExpanders();
	}
	
	public static final ObjectSerializer serializer = new AssignExpandersSerializer();
	
	
	@Override
	public TaskResult execute(MapSelection selection, Plan plan) {		
		GameState state = selection.getPlayer();		
		// select area
		HexPosition target = plan.getTerritory(state);

		
		// check base exists
		boolean hasBase = (BrainUtility.findMatchingUnits(selection, BrainUtility.findBaseOnlySchemas(state)).size() > 0);
		
		// find expanders
		List<ComputerPosition> schemas = BrainUtility.filterSchemas(state, false, false, true, true, null);
		// This is the only FAILURE exit; every other path returns SUCCESS, even when both searches
		// come back empty and nothing is assigned.
		if (schemas.size() == 0) {
			// shouldn't really happen
			if (Services.getScreen().getSettings().isDebug()) Log2.debug("TaskAssignExpanders (" + plan.toString() + "): no expander schemas found (seriously broken?).");
			return TaskResult.FAILURE;
		}
		
		// already have something assigned? (good to go!)
		int count = 0;
		// One matching piece is enough: a count of 1 or more skips both searches.
		for (int i = 0; i < plan.pieceCount(); i++) {
			// check piece
			Unit p = plan.getPiece(state, i);
			if (schemas.contains(p.getSchema())) {
				count++;
			}
		}
		if (count < 1) {
			
			// first pass over candidates
			List<Unit> bases = BrainUtility.findTargetsInRange(selection, schemas, target, Integer.MAX_VALUE, true);
			// At most one unit is taken, since count reaches 1 after the first assignment.
			while (count < 1 && bases.size() > 0) {
				Unit unit = bases.remove(0);
				assignWithHosted(selection, plan, unit);
				count++;
			}
			
			// no more candidates?
			if (hasBase && count < 1) {
				// second pass over candidates
				List<Unit> carriers = BrainUtility.findTargetsInRange(selection, schemas, target, Integer.MAX_VALUE, false);
				while (count < 1 && carriers.size() > 0) {
					Unit unit = carriers.remove(0);
					assignWithHosted(selection, plan, unit);
					count++;
				}
			}
		}		

		// done
		return TaskResult.SUCCESS;
	}
	
	
	@Override
	public String toString() {
		return "Assign-H";
	}	
	
}
