/*
 * Packet that spends part of a province's army to entrench it. create admits the action only if
 * the target is the actor, the rule set allows fortifying, the province can entrench and its army
 * covers computeCost. apply subtracts the cost, records the current turn and applies a bonus of
 * getBaseCost. The cost is computed again when apply runs, from the pieces present at that moment.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class EntrenchAction extends Packet {
	UnsignedInt unit;

	EntrenchAction() {
	}

	public static EntrenchAction create(Province actor, GameState state, PathFinder finder, Province unit) {
		EntrenchAction result = null;
		if (unit != null && (unit.equals(actor)) && state.getRuleSet().allowsFortify() && actor.canEntrench(state)) {
			int cost = computeCost(state, actor);
			if (actor.getArmy() >= cost) {
				result = new EntrenchAction();
				result.unit = actor.getId();
			}
		}
		return result;
	}

	@Override
	protected int getTypeId() {
		return 311;
	}

	public Province getUnit(GameState state) {
		return state.getNationById(unit);
	}

	/**
	 * Sums the upgrade value of every piece whose battle applies to this province, counting each
	 * one as at least 1, then keeps 36 percent by integer division. A sum of 10 gives 360 / 100 =
	 * 3. A sum of 2 gives 72 / 100 = 0, so small totals cost nothing.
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
		
		value = (value * 6 * 6) / 100;
		return value;
	}
	
	public static int getBaseCost() {
		return 10;
	}

	public static void apply(GameState state, Province unit) {
		// The cost is recomputed here rather than carried over from create, so pieces that change
		// between the two calls change what is deducted.
		unit.setArmy(unit.getArmy() - computeCost(state, unit));
		unit.setEntrenchedTurn(state.getCurrentDate().getTurn());

		unit.applyEntrenchBonus(state, getBaseCost());
	}

	@Override protected void onPrepare(GameState state) {
		apply(state, getUnit(state));
	}

	@Override protected void onFinish(GameState state) {
	}
	
	public static final ObjectSerializer serializer = new EntrenchActionSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;

}
