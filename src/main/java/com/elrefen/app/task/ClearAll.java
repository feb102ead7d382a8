/*
 * Empties a plan by removing pieces from the last index down until pieceCount is 0, then reports
 * SUCCESS; as a ClearTask it has no cleanup and no target.
 */
package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elvovex.lib.a.task.ObjectSerializer;

public class ClearAll extends ClearTask {

	public static ClearAll create() {
		return new ClearAll();
	}
	
	public static final ObjectSerializer serializer = new ClearAllSerializer();
	
	
	@Override
	public TaskResult execute(MapSelection selection, Plan plan) {
		// just remove all pieces...
		while (plan.pieceCount() > 0) {
			plan.removePieceAt(plan.pieceCount()-1);
		}
		
		// done
		return TaskResult.SUCCESS;
	}
	
	
	@Override
	public String toString() {
		return "Clear-A";
	}	
	
}
