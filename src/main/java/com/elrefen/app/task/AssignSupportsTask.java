/*
 * Adds up to two support units to a plan. execute filters the player's schemas, drops every schema
 * that has a garrison, and counts the plan pieces whose position is in the remaining list. If
 * fewer than two match, it takes candidates from findTargetsInRange, first with the final flag
 * true and then false, and passes each to assignWithHosted until two are counted or the candidates
 * run out.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.List;

public class AssignSupportsTask extends AbstractAssignTask {

	public static AssignSupportsTask create() {
		return new AssignSupportsTask();
	}
	
    public static final ObjectSerializer serializer = new AssignSupportsSerializer();

	@Override
	public TaskResult execute(final MapSelection selection, final Plan plan) {
		GameState state = selection.getPlayer();
		HexPosition territory = plan.getTerritory(state);
		
		// matching schemas
		List<ComputerPosition> all = BrainUtility.filterSchemas(state, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, null, Boolean.FALSE);
		
		// remove those w/ garrison
		for (int i=0; i<all.size(); ) {
			// The index advances only when nothing is removed, because remove(i) shifts the next
			// schema into slot i.
			if (all.get(i).hasGarrison()) {
				all.remove(i);
			} else {
				i++;
			}
		}
		
		// With no schema left there is nothing to match, and this still reports SUCCESS, so the
		// plan proceeds without supports.
		if (all.size() == 0) {
			return TaskResult.SUCCESS;
		}
		
		// count current supports in plan
		int supports = 0;
		for (int i=0; i<plan.pieceCount(); i++) {
			Unit piece = plan.getPiece(state, i);
			if (all.contains(piece.getPosition())) {
				supports++;
			}
		}
		
		// Example: a plan that already holds one matching piece gets at most one more, and a plan
		// holding three gets none; surplus pieces are never removed.
		if (supports < 2) { // at most 2 supports
			// look for all matching units nearby 
			List<Unit> candidates = BrainUtility.findTargetsInRange(selection, all, territory, Integer.MAX_VALUE, true);
			
			// if supports < 2 then add needed pieces
			while ((supports < 2) && (candidates.size() > 0)) {
				assignWithHosted(selection, plan, candidates.remove(0));
				supports++;
			}
			
			// try even if unreachable
			if (supports < 2) {
				// The second search runs only when the first list ran out before two supports were
				// counted.
				candidates = BrainUtility.findTargetsInRange(selection, all, territory, Integer.MAX_VALUE, false);
				
				// if supports < 2 then add needed pieces
				while ((supports < 2) && (candidates.size() > 0)) {
					assignWithHosted(selection, plan, candidates.remove(0));
					supports++;
				}
			}
		}
		
		// done w/ this task!
		return TaskResult.SUCCESS;
	}

	@Override
	public String toString() {
		return "Assign-A";
	}
	
}
