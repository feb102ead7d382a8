/*
 * Removes each plan piece that is not hosted, keeps hosted ones in their order, and returns
 * SUCCESS.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.a.task.ObjectSerializer;

public class ClearNonHosted extends ClearTask {

	public static ClearNonHosted create() {
		return new ClearNonHosted();
	}
	
	public static final ObjectSerializer serializer = new ClearNonHostedSerializer();
	
	
	@Override
	public TaskResult execute(MapSelection selection, Plan plan) {
		int i = 0;
		while (i < plan.pieceCount()) {
			// check piece
			Unit p = plan.getPiece(selection.getPlayer(), i);
			// i advances only on a kept piece, because a removal shifts the next piece into slot
			// i. For [hosted A, B, hosted C], B goes at i=1 and C is then checked at 1.
			if (p.isHosted()) {
				i++;
			} else {
				plan.removePieceAt(i);
			}
		}
		
		// done
		return TaskResult.SUCCESS;
	}
	
	
	@Override
	public String toString() {
		return "Clear-NH";
	}	
	
}
