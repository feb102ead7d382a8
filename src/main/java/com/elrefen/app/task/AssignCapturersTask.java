/*
 * Tops up a plan with capturer units, sized against the contacts that compete for them. execute
 * filters the capturer schemas, counts the units findCarriedUnits returns for them, and sorts the
 * relations contacts into expand contacts and other contacts, which are capture plans plus combat
 * plans at friendly locations. From these it derives a target number, counts the capturers already
 * in the plan, and then adds candidates from findTargetsInRange through assignWithHosted until the
 * target is met. That search runs first with the final flag true and then, when base-only units
 * exist, with false.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.diplomacy.state.RelationsState;
import com.elrefen.app.a.a.d.a.a.plan.CombatPlan;
import com.elrefen.app.a.a.d.a.a.plan.ExpandPlan;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.a.a.d.a.a.plan.PlanCapture;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.List;

public class AssignCapturersTask extends AbstractAssignTask {

	public static AssignCapturersTask create() {
		return new AssignCapturersTask();
	}
	
    public static final ObjectSerializer serializer = new AssignCapturersSerializer();

	@Override
	public TaskResult execute(final MapSelection selection, final Plan plan) {
		GameState state = selection.getPlayer();
		RelationsState relations = selection.getRelations();
		HexPosition territory = plan.getTerritory(state);
		
		// capturer schemas
		boolean settlement = BrainUtility.findMatchingUnits(selection, BrainUtility.findBaseOnlySchemas(state)).size() > 0; 
		List<ComputerPosition> all = BrainUtility.filterSchemas(state, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, null);
		
		if (all.size() == 0) {
			if (Services.getScreen().getSettings().isDebug()) {
				Log2.debug("TaskAssignCapturers (" + plan + "): no capturer schemas found (seriously broken?).");
			}
			// FAILURE is returned only here; every later path returns SUCCESS, even when no
			// candidate could be added.
			return TaskResult.FAILURE;
		}
		
		// count units matching the capturer schemas
		int carrierCount = BrainUtility.findCarriedUnits(selection, all).size();
		
		// count contact plans that matter
		int expand = 0;
		// other is the divisor of the target; Math.max holds the divisor at 1, so with no such
		// contacts the carriers are divided by 1 and never by zero.
		int other = 0;
		for (int i=0; i<relations.getContactCount(); i++) {
			Plan plan2 = relations.getContact(i);
			if (plan2 instanceof ExpandPlan) {
				expand++;
			} else if (plan2 instanceof PlanCapture) {
				other++;
			} else if (plan2 instanceof CombatPlan) {
				// only count if the location is friendly
				Boolean friendly = ((CombatPlan) plan2).isLocationFriendly(state);
				// isLocationFriendly returns a Boolean that may be null; null is handled like
				// false, and the contact is not counted.
				if ((friendly != null) && friendly) {
					other++;
				}
			}
		}
		
		// desired new: ((carriers - expand) / other)
		int newCapturers = ((carrierCount - expand) / Math.max(1, other));
		// Worked example: 7 carriers, 2 expand and 2 other contacts give (7-2)/2 = 2. Zero
		// carriers and 1 expand contact give (0-1)/1 = -1, which is raised here to 1, so at least
		// one capturer is always sought.
		if (newCapturers < 1) {
			newCapturers = 1;
		}
		
		// count current captures in plan
		int captures = 0;
		for (int i=0; i<plan.pieceCount(); i++) {
			Unit piece = plan.getPiece(state, i);
			// A plan piece counts as a capturer only when its getPosition object is one of the
			// filtered schemas.
			if (all.contains(piece.getPosition())) {
				captures++;
			}
		}
		
		if (captures < newCapturers) {
			// look for all matching units nearby 
			List<Unit> candidates = BrainUtility.findTargetsInRange(selection, all, territory, Integer.MAX_VALUE, true);
			
			// add pieces until enough capturers
			while ((captures < newCapturers) && (candidates.size() > 0)) {
				// Candidates are taken from the front of the list. captures rises by exactly one
				// per call, even when assignWithHosted also adds the piece's transport and its
				// other hosted units.
				assignWithHosted(selection, plan, candidates.remove(0));
				captures++;
			}
			
			// also take unreachable ones, but only if matching base units exist
			if (settlement && captures < newCapturers) {
				// This search differs only in passing false as the last argument. It runs after
				// the first list is used up, so it can fill only the gap that remains.
				candidates = BrainUtility.findTargetsInRange(selection, all, territory, Integer.MAX_VALUE, false);
				
				// add pieces until enough capturers
				while ((captures < newCapturers) && (candidates.size() > 0)) {
					assignWithHosted(selection, plan, candidates.remove(0));
					captures++;
				}
			}
		}
		
		// done w/ this task!
		return TaskResult.SUCCESS;
	}

	@Override
	public String toString() {
		return "Assign-C";
	}

}
