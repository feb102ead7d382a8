/*
 * Packet that spends part of a province's army to fortify it. create requires the target to be the
 * actor, the rule set to allow fortifying, canFortify to pass and the army to cover computeCost.
 * apply subtracts the cost as computed at that moment, stores the current turn as the fortified
 * turn and applies a bonus using getBaseCost.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class ProvinceFortifyAction extends Packet {
	UnsignedInt unit;

	ProvinceFortifyAction() {
	}

	public static ProvinceFortifyAction create(Province actor, GameState state, PathFinder finder, Province unit) {
		ProvinceFortifyAction result = null;
		if (unit != null && (unit.equals(actor)) && state.getRuleSet().allowsFortify() && actor.canFortify(state)) {
			int cost = computeCost(state, actor);
			if (actor.getArmy() >= cost) {
				result = new ProvinceFortifyAction();
				result.unit = actor.getId();
			}
		}
		return result;
	}

	@Override
	protected int getTypeId() {
		return 310;
	}

	public Province getUnit(GameState state) {
		return state.getNationById(unit);
	}

	/**
	 * Adds up the upgrade value of each piece whose battle applies to the province, raising values
	 * below 1 to 1, then keeps 30 percent by integer division. For example, pieces valued 2, 0 and
	 * 5 give 2 + 1 + 5 = 8, and 8 * 30 / 100 = 2. Totals of 3 or less cost nothing.
	 */
	public static int computeCost(GameState state, Province unit) {
		int value = 0;
		for (int i = 0; i < state.getPieceCount(); i++) {
			Unit p = state.getPieceAt(i);
			if (p.hasUpgrade() && p.hasBattle() && p.getBattle().appliesTo(unit)) {
				int r = p.getUpgrade().calculate(state, null, null);
				if (r < 1) {
					r = 1;
				}
				value += r;
			}
		}
		
		value = (value * 30) * 1 / 100;
		return value;
	}
	
	public static int getBaseCost() {
		return 10;
	}

	public static void apply(GameState state, Province unit) {
		// The cost is recomputed here rather than carried over from create, so pieces that change
		// between the two calls change what is deducted.
		unit.setArmy(unit.getArmy() - computeCost(state, unit));
		unit.setFortifiedTurn(state.getCurrentDate().getTurn());

		unit.applyFortifyBonus(state, getBaseCost());
	}

	@Override protected void onPrepare(GameState state) {
		apply(state, getUnit(state));
	}

	@Override protected void onFinish(GameState state) {
	}
	
	public static final ObjectSerializer serializer = new FortifyActionSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

}
