package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.List;

/**
 * Adds upper-schema units, but only to plans that already hold a non-garrison matching unit and
 * can pass canAssign.
 */
public class AssignUpperTask extends AbstractAssignTask {

	public static AssignUpperTask create() {
		return new AssignUpperTask();
	}
	
    public static final ObjectSerializer serializer = new AssignUpperSerializer();

	@Override
	public TaskResult execute(final MapSelection selection, final Plan plan) {
		GameState state = selection.getPlayer();
		HexPosition territory = plan.getTerritory(state);
		
		// upper schemas
		List<ComputerPosition> all = BrainUtility.findUpperSchemas(state);

		// With no upper schemas there is nothing to add, and the task succeeds.
		if (all.size() == 0) {
			return TaskResult.SUCCESS;
		}
		
		// matching schemas
		List<ComputerPosition> schemas = BrainUtility.filterSchemas(state, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE, null, Boolean.FALSE);
		
		// remove those w/ garrison
		for (int i=0; i<schemas.size(); ) {
			if (schemas.get(i).hasGarrison()) {
				schemas.remove(i);
			} else {
				i++;
			}
		}
		
		// check if we have units in our schema list
		boolean found = false;
		for (int i=0; i<plan.pieceCount(); i++) {
			Unit piece = plan.getPiece(state, i);
			if (schemas.contains(piece.getPosition())) {
				found = true;
				break;
			}
		}
		// A plan with none of these units gets no upper units.
		if (!found) {
			return TaskResult.SUCCESS;
		}
		
		// simply return if this plan can't assign units
		if (!canAssign(selection, plan)) {
			return TaskResult.SUCCESS;
		}
		
		int ratio = countUpper(selection, plan);
		int count = countInList(selection, plan, all);
		
		// Compares the upper-terrain quota with the upper-schema units already in the plan.
		if (count < ratio) { // can add some units?
			// look for all matching units nearby 
			List<Unit> candidates = BrainUtility.findTargetsInRange(selection, all, territory, Integer.MAX_VALUE, true);
			
			// if we need more pieces then keep on adding pieces
			while ((count < ratio) && (candidates.size() > 0)) {
				assignWithHosted(selection, plan, candidates.remove(0));
				// count rises with each added piece, so the loop ends when the quota is reached
				// or candidates run out.
				count++;
			}

		}
		
		// done w/ this task!
		return TaskResult.SUCCESS;
	}
	
	/**
	 * Land territory always passes; otherwise the plan needs at least one land-moving piece.
	 */
	private boolean canAssign(MapSelection selection, Plan plan) {
		GameState state = selection.getPlayer();
		if (!state.getBoard().getTile(plan.getTerritory(state)).getTerrain().isLand()) {
			// we should return when we have no matching land unit
			boolean landery = false;
			for (int i=0; i<plan.pieceCount(); i++) {
				Unit unit = plan.getPiece(state, i);
				if (unit.getMovement().getTile().isLand()) {
					landery = true;
					break;
				}
			}
			if (!landery) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Upper-terrain pieces without garrison, halved with a floor of 1: 5 gives 2, and 0 or 1 gives
	 * 1.
	 */
	private int countUpper(MapSelection selection, Plan plan) {
		GameState state = selection.getPlayer();
		int sum = 0;
		for (int i=0; i<plan.pieceCount(); i++) {
			Unit unit = plan.getPiece(state, i);
			if (unit.getMovement().getMode().getElevation() == Elevation.UPPER) {
				if (!unit.hasGarrison()) {
					sum++;
				}
			}
		}
		
		// every two assign 1
		int base = sum / 2;
		
		// we need at least 1
		if (base < 1) {
			return 1;
		} else {
			return base;
		}
	}
	
	/**
	 * Counts plan pieces whose position is in the list.
	 */
	private int countInList(MapSelection selection, Plan plan, List<ComputerPosition> list) {
		GameState state = selection.getPlayer();
		int sum = 0;
		for (int i=0; i<plan.pieceCount(); i++) {
			Unit unit = plan.getPiece(state, i);
			if (list.contains(unit.getPosition())) {
				sum++;
			}
		}
		return sum;
	}

	@Override
	public String toString() {
		return "Assign-B";
	}
	
}
