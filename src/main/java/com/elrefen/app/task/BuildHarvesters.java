/*
 * Builds one harvester for a plan that has none yet. execute reuses
 * AssignHarvesters.harvesterSchemas and counts plan pieces already on such a schema. If there are
 * none, it asks BrainUtility.planDelivery for a direct and an indirect option, each a unit paired
 * with a cost. It keeps one by a weighted comparison, picks the top applicable schema for that
 * unit, and applies it through the selection's map, adding the new piece to the plan. As a
 * PassiveTask it directs no units.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.ai.genome.Genome;
import com.elrefen.app.ai.sorting.BrainUtility;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.AttackType;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.suid.Keyable;
import com.elvovex.lib.suid.Pair;

import java.util.List;

public class BuildHarvesters extends PassiveTask {

	public static BuildHarvesters create() {
		return new BuildHarvesters();
	}
	
	public static final ObjectSerializer serializer = new BuildHarvestersSerializer();
	
	
	@Override
	public TaskResult execute(MapSelection selection, Plan plan) {		
		GameState state = selection.getPlayer();
		Province budget = selection.getBudget();

		// select area
		HexPosition target = plan.getTerritory(state);
		
		// find harvesters
		List<ComputerPosition> schemas = AssignHarvesters.harvesterSchemas(selection, plan);  
		if (schemas.size() == 0) {
			// shouldn't really happen
			if (Services.getScreen().getSettings().isDebug()) Log2.debug("TaskBuildHarvesters (" + plan + "): coding error: no harvester schemas found.");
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
			Genome contacts = selection.getContacts();
		
			// consider building
			Pair<Unit,Integer> directAttack = BrainUtility.planDelivery(selection, target, AttackType.DIRECT, schemas);
			Pair<Unit,Integer> indirectAttack = BrainUtility.planDelivery(selection, target, AttackType.INDIRECT, schemas);
			
			// more decisions...
			Unit unit = null;
			// With both options, gene130 scales the direct cost as a percentage. Direct 40,
			// indirect 50 and gene130 120 give 4800 < 5000, so direct wins; at gene130 100 a tie
			// goes to indirect. With only one option that one is used; with neither, nothing is
			// built.
			if (directAttack != null && indirectAttack != null) {
				// do cost comparison and see which unit to use
				int direct = directAttack.getSecond();
				int indirect = indirectAttack.getSecond();
				if (direct * contacts.getGene130() < indirect * 100) {
					unit = directAttack.getFirst();
				} else {
					unit = indirectAttack.getFirst();
				}					
			} else if (directAttack != null) {
				unit = directAttack.getFirst();
			} else if (indirectAttack != null) {
				unit = indirectAttack.getFirst();
			}
			
			// anything to do?
			if (unit != null) {
				
				// find top schema
				ComputerPosition schema = BrainUtility.findTopSchema(selection, BrainUtility.filterApplicable(state, unit, schemas));
				
				// build unit, if we haven't got enough already
				while (count < 1 && unit.getMovement().getRule().allows(state, unit, schema) && schema.getTransport().isAffordable(budget)) {
					// see if we apply
					Keyable id = selection.getMap().apply(unit, schema, null);
					if (selection.getMap().wasApplied()) {
						// remember unit
						plan.addPiece(state.getPieceById(id));
						count++;
					} else {
						// error: shouldn't happen, really
						if (Services.getScreen().getSettings().isDebug()) Log2.debug("TaskBuildHarvesters (" + plan + "): unexpected error during apply() while creating unit.");
						// Without this break, a failed apply would leave every loop condition
						// unchanged and repeat forever.
						break;
					}
				}
			}
		}

		// done
		return TaskResult.SUCCESS;
	}
	
	
	
	@Override
	public String toString() {
		return "Build-H";
	}	
	
}
