/*
 * Builds, carries and applies a war declaration between two nations as a network packet. create
 * validates the request and returns null on failure; otherwise it stores the nations' keys and two
 * modifier values, which DeclareWarCodec serializes. Unlike CeaseFire, the state change runs in
 * onPrepare, where the keys are resolved through GameState.lookup and passed to apply; onFinish
 * does nothing.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class DeclareWar extends Packet {

	public final static ObjectSerializer serializer = new DeclareWarCodec();
	public static final ObjectSerializer SERIALIZER = serializer;

	UnsignedInt firstNationId;
	UnsignedInt secondNationId;
	int firstValue;
	int secondValue;
	
	DeclareWar() {
	}
	
	public static DeclareWar create(Province source, GameState state, PathFinder pathFinder, Province first, Province second, int firstValue, int secondValue) {
		DeclareWar msg = null;
		
		// Returns null unless the sender is the first nation, both nations exist, are active and
		// differ, diplomacy is enabled, relations are not restricted, the first nation's alliances
		// contain the second, they are not already at war, the current status is visible, and
		// settlements are not locked for the current turn.
		if (source.equals(first) && first != null && first.isActive() && second != null && second.isActive() && 
				!first.equals(second) && state.getRuleSet().isDiplomacyEnabled() && !first.getRelations().isRestricted(state, second)
				&& first.getAlliances().contains(second) 
				&& first.getRelations().getStatus(second) != DiplomacyStatus.AT_WAR 
				&& first.getRelations().getStatus(second).getVisible() && !first.getSettlements().isLocked(second, state.getCurrentDate().getTurn())) {
			
			msg = new DeclareWar();
			msg.firstNationId = first.getKey();
			msg.secondNationId = second.getKey();
			msg.firstValue = firstValue;
			msg.secondValue = secondValue;
		}
		
		return msg;
	}
	
	@Override
	protected int getTypeId() {
		return 507;
	}
	
	public Province getFirstNation(GameState state) {
		return state.lookup(firstNationId);
	}
	
	public Province getSecondNation(GameState state) {
		return state.lookup(secondNationId);
	}
	
	public int getFirstValue() {
		return firstValue;
	}

	public int getSecondValue() {
		return secondValue;
	}
	
	/**
	 * Returns firstValue or secondValue by matching the nation's key, checking the first id before
	 * the second; null or an uninvolved nation gives 0.
	 */
	public int getValueFor(GameState state, Province nation) {
		int value = 0;
		if (nation != null) {
			if (firstNationId.equals(nation.getKey())) {
				value = firstValue;
			} else if (secondNationId.equals(nation.getKey())) {
				value = secondValue;
			}
		}
		return value;
	}
	
	public static void apply(GameState state, Province first, Province second, int firstValue, int secondValue) {
		first.applyModifier(state, firstValue);
		second.applyModifier(state, secondValue);

		// Both directions get AT_WAR with a duration of 1, which keeps the relation symmetric.
		int duration = 1;

		first.getRelations().setStatus(second, DiplomacyStatus.AT_WAR);
		first.getRelations().setDuration(second, duration);
		
		second.getRelations().setStatus(first, DiplomacyStatus.AT_WAR);
		second.getRelations().setDuration(first, duration);
		
		// Only the second nation's alliance set is changed here; the first nation's set is left as
		// it is.
		second.getAlliances().add(first);
	}
	
	@Override
	protected void onPrepare(GameState state) {
		apply(state, getFirstNation(state), getSecondNation(state), getFirstValue(), getSecondValue());
	}

	@Override
	protected void onFinish(GameState state) {
	}
	

	/** Same as getFirstNation. */
	public Province getAggressor(GameState state) {
		return getFirstNation(state);
	}

	/** Same as getSecondNation. */
	public Province getDefender(GameState state) {
		return getSecondNation(state);
	}

	/** The happiness change of the given nation, as getValueFor. */
	public int getHappinessChange(GameState state, Province nation) {
		return getValueFor(state, nation);
	}
}
