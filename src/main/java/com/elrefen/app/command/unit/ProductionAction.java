/*
 * Packet that sets or clears a province's research target. create stores the province id and the
 * invention's key, or a null key to clear. onPrepare maps the key back through the GameState.
 * apply resets the research slot when clearing, sets the research, then applies any NO_RESEARCH
 * ledger entry.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Card;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.Ledger;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TextProvince;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class ProductionAction extends Packet {
	UnsignedInt unit;
	UnsignedInt production;

	ProductionAction() {
	}

	public static ProductionAction create(Province actor, GameState state, PathFinder finder, Province unit, Invention invention) {
		ProductionAction result = null;
		// Clearing (a null invention) is allowed only when the province has a governor. Choosing
		// an invention requires canResearch to accept it. So a province with no governor cannot
		// clear its research.
		if (unit != null && (unit.equals(actor)) && (invention != null || unit.getGovernor() != null) && (invention == null || unit.canResearch(state, invention))) {
			result = new ProductionAction();
			result.unit = unit.getId();
			result.production = (invention != null ? invention.getKey() : null);
		}
		return result;
	}

	@Override
	protected int getTypeId() {
		return 306;
	}

	public Province getUnit(GameState state) {
		return state.getNationById(unit);
	}

	public Invention getProduction(GameState state) {
		// The stored key is resolved with readCity. A null key returns null directly, so apply
		// treats the action as clearing.
		return (production == null ? null : state.readCity(production));
	}

	public static void apply(GameState state, Province unit, Invention invention) {
		// The slot is reset to 0 only when clearing; choosing an invention leaves the current slot
		// as it is.
		if (invention == null) {
			unit.setResearchSlot(0);
		}
		unit.setResearch(invention);

		// apply the "no research" ledger entry, if present
		TextProvince r = unit.getLedger().getEntry(Card.NO_RESEARCH);
		// applyFlag runs whenever the entry exists, whether the research was just set or cleared.
		if (r != null) {
			Ledger.applyFlag(unit, r, true);
		}
	}

	@Override protected void onPrepare(GameState state) {
		apply(state, getUnit(state), getProduction(state));
	}

	@Override protected void onFinish(GameState state) {
	}
	
	public static final ObjectSerializer serializer = new ProductionActionSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

}
