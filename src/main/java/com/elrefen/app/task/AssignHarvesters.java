/*
 * Picks one harvester-schema unit for a plan, with the same steps as AssignExpanders. It counts
 * plan pieces already using a harvester schema. If there are none, it takes the head of
 * findTargetsInRange with the last flag true, then with it false. Unlike AssignExpanders, the
 * second search has no base check. The schema list comes from harvesterSchemas, which
 * BuildHarvesters also calls, so both tasks agree on which schemas count.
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

public class AssignHarvesters extends AbstractAssignTask {

	public static AssignHarvesters create() {
		return new AssignHarvesters();
	}
	
	public static final ObjectSerializer serializer = new AssignHarvestersSerializer();
	
	
	@Override
	public TaskResult execute(MapSelection selection, Plan plan) {		
		GameState state = selection.getPlayer();		
		// select area
		HexPosition target = plan.getTerritory(state);

		
		// find harvesters
		List<ComputerPosition> schemas = harvesterSchemas(selection, plan);  
		if (schemas.size() == 0) {
			// shouldn't really happen
			if (Services.getScreen().getSettings().isDebug()) Log2.debug("TaskAssignHarvesters (" + plan.toString() + "): coding error: no harvester schemas found.");
			return TaskResult.FAILURE;
		}
		
		// already have something assigned? (good to go!)
		int count = 0;
		for (int i = 0; i < plan.pieceCount(); i++) {
			// check piece
			Unit p = plan.getPiece(state, i);
			if (schemas.contains(p.getSchema())) {
				count++;
			}
		}
		if (count < 1) {
			
			// first pass over candidates
			List<Unit> units = BrainUtility.findTargetsInRange(selection, schemas, target, Integer.MAX_VALUE, true);
			while (count < 1 && units.size() > 0) {
				Unit unit = units.remove(0);
				assignWithHosted(selection, plan, unit);
				count++;
			}
			
			// not enough yet?
			if (count < 1) {
				// second pass over candidates
				units = BrainUtility.findTargetsInRange(selection, schemas, target, Integer.MAX_VALUE, false);
				// This loop runs only when the first search left count at 0, and it takes at most
				// one unit.
				while (count < 1 && units.size() > 0) {
					Unit unit = units.remove(0);
					assignWithHosted(selection, plan, unit);
					count++;
				}
			}
		}		

		// done
		return TaskResult.SUCCESS;
	}
	

	static List<ComputerPosition> harvesterSchemas(MapSelection selection, Plan plan) {
		GameState state = selection.getPlayer();
		HexPosition target = plan.getTerritory(state);
		boolean home = state.getBoard().getTile(target).getProvince().isEnabled();
		// The flags follow the target province: an enabled one gives (true, true, false, null,
		// true), any other gives (false, false, true, null, true), so the schema set changes with
		// the target tile.
		return BrainUtility.filterSchemas(state, home, home, !home, null, true);
	}
	
	
	@Override
	public String toString() {
		return "Assign-H";
	}	
	
}
