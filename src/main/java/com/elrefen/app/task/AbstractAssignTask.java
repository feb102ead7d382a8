package com.elrefen.app.task;

import com.elrefen.app.ai.budget.MapSelection;
import com.elrefen.app.a.a.d.a.a.plan.Plan;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;

// base for tasks that only assign units to their plan (they have no targets)
public abstract class AbstractAssignTask extends Task {

	/**
	 * Moves the piece from the selection into the plan, then pulls in its carrying transport and
	 * the transport's other passengers so they are kept together.
	 */
	protected final void assignWithHosted(final MapSelection selection, final Plan plan, final Unit piece) {
		// deselect the piece and add it to the plan
		selection.deselect(piece);
		// Deselect comes first so the piece can't be picked up by another plan in the same pass.
		plan.addPiece(piece);
		
		// check if the unit is hosted in a transport and also add the transport
		if (piece.getMovement().isHosted()) {
			Unit transport = piece.getMovement().getHost();
			// The transport is skipped if it is already in this plan or has no supply.
			if (!plan.containsPiece(transport) && transport.hasSupply()) {
				// The transport joins only if it is still free; if another plan already holds it,
				// the unit is left split from its transport and only a debug log records this.
				if (selection.isSelected(transport)) {
					selection.deselect(transport);
					plan.addPiece(transport);
					// the transport is now in our plan: add its other hosted pieces as well
					for (int i=0; i<transport.getGarrison().size(); i++) {
						Unit hosted = transport.getGarrison().get(i);
						// The piece itself was already added above, so it is skipped to avoid
						// adding it twice.
						if (hosted != piece) {
							if (selection.isSelected(hosted)) {
								selection.deselect(hosted);
								plan.addPiece(hosted);
							} else {
								if (Services.getScreen().getSettings().isDebug()) {
									Log2.debug("TaskAssign (" + plan.toString() + "): coding error: our transport has units hosted belonging to other plan!");
								}
							}
						}
					}
					
				} else {
					if (Services.getScreen().getSettings().isDebug()) {
						Log2.debug("TaskAssign (" + plan.toString() + "): coding error: our unit is hosted in a assigned host!");
					}
				}
			}
		}
	}

	/**
	 * Assign tasks have no target tile.
	 */
	@Override
	public final HexPosition findTarget(final GameState state, final PathFinder pathFinder, final Plan plan, final Unit piece) {
		// no targets
		return null;
	}

	/**
	 * Holds no state, so there is nothing to release.
	 */
	@Override
	public final void cleanup(final MapSelection selection) {
	}
	
}
