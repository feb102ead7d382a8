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

/**
 * Adds land units without garrison while countReady stays below countGarrison.
 */
public class AssignBTask extends AbstractAssignTask {

	public static AssignBTask create() {
		return new AssignBTask();
	}
	
    public static final ObjectSerializer serializer = new AssignBSerializer();

	@Override
	public TaskResult execute(final MapSelection selection, final Plan plan) {
		GameState state = selection.getPlayer();
		HexPosition territory = plan.getTerritory(state);
		
		// simply return if this plan can't assign units
		if (!canAssign(selection, plan)) {
			return TaskResult.SUCCESS;
		}
		
		int ratio = countReady(selection, plan);
		int count = countGarrison(selection, plan);
		
		// Example: 0 ready (raised to 1) and 3 free land units gives 1 < 3, so candidates are
		// added.
		if (ratio < count) { // can add some units?
			// matching schemas
			List<ComputerPosition> all = BrainUtility.filterSchemas(state, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, null, Boolean.FALSE);
			
			// remove those w/ garrison
			for (int i=0; i<all.size(); ) {
				if (all.get(i).hasGarrison()) {
					all.remove(i);
				} else {
					i++;
				}
			}
			
			// look for all matching units nearby 
			List<Unit> candidates = BrainUtility.findTargetsInRange(selection, all, territory, Integer.MAX_VALUE, true);
			
			// if we need more pieces then keep on adding pieces
			while ((ratio < count) && (candidates.size() > 0)) {
				assignWithHosted(selection, plan, candidates.remove(0));
				// ratio rises with each added piece, so the loop ends when it reaches count or
				// candidates run out.
				ratio++;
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
	 * Counts land pieces with a garrison, with a floor of 1: 0 gives 1, and 3 gives 3.
	 */
	private int countReady(MapSelection selection, Plan plan) {
		GameState state = selection.getPlayer();
		int sum = 0;
		for (int i=0; i<plan.pieceCount(); i++) {
			Unit unit = plan.getPiece(state, i);
			if (unit.getMovement().getTile().isLand()) {
				if (unit.hasGarrison()) {
					sum++;
				}
			}
		}
		
		// we need at least 1
		if (sum < 1) {
			return 1;
		} else {
			return sum;
		}
	}
	
	/**
	 * Counts land pieces with neither garrison nor cargo; an empty plan gives 0.
	 */
	private int countGarrison(MapSelection selection, Plan plan) {
		GameState state = selection.getPlayer();
		int sum = 0;
		for (int i=0; i<plan.pieceCount(); i++) {
			Unit unit = plan.getPiece(state, i);
			if (unit.getMovement().getTile().isLand()) {
				if (!unit.hasGarrison() && !unit.hasCargo()) {
					sum++;
				}
			}
		}
		return sum;
	}

	@Override
	public String toString() {
		return "Assign-B";
	}
	
}
