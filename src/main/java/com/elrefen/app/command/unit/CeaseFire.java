/*
 * Builds, carries and applies a cease-fire between two nations as a network packet. create checks
 * the diplomatic preconditions and returns null if any fails; otherwise it stores the two nation
 * keys and two modifier values, which CeaseFireCodec writes and reads. The game-state change
 * happens in onFinish, which resolves the keys back to provinces through GameState.lookup and
 * passes them to apply; onPrepare does nothing.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class CeaseFire extends Packet {
	
	public final static ObjectSerializer serializer = new CeaseFireCodec();
	/**
	 * Alias of serializer; both fields hold the same codec instance.
	 */
	public static final ObjectSerializer SERIALIZER = serializer;

	/**
	 * Keys rather than provinces are stored, and the getters resolve them against whichever
	 * GameState is passed in.
	 */
	UnsignedInt firstNationId;
	UnsignedInt secondNationId;
	int firstValue;
	int secondValue;
	
	CeaseFire() {
	}
	
	public static CeaseFire create(Province source, GameState state, PathFinder pathFinder, Province first, Province second, int firstValue, int secondValue) {
		CeaseFire msg = null;
		
		// Returns null unless the sender is the first nation, both nations exist, are active and
		// differ, diplomacy is enabled, their current status is cancelable, and settlements
		// between them are not locked for the current turn.
		if (source.equals(first) && first != null && first.isActive() && second != null && second.isActive() && 
				!first.equals(second) && state.getRuleSet().isDiplomacyEnabled() && first.getRelations().getStatus(second).getCancelable() 
				&& !first.getSettlements().isLocked(second, state.getCurrentDate().getTurn())) {
			
			msg = new CeaseFire();
			msg.firstNationId = first.getKey();
			msg.secondNationId = second.getKey();
			msg.firstValue = firstValue;
			msg.secondValue = secondValue;
		}
		
		return msg;
	}
	
	@Override
	protected int getTypeId() {
		return 508;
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
	 * Matches the nation's key against the first id, then the second, and the first match wins;
	 * null or any other nation yields 0. For example, with values 3 and -2, passing the second
	 * nation returns -2.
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

		// Read before setStatus below, because afterwards the status would be CEASE_FIRE and give
		// that status's cancel duration instead; the value is negated, so a cancel duration of 4
		// is stored as -4.
		int duration = -first.getRelations().getStatus(second).getCancelDuration();

		// Both directions of the relation get the same status and duration, which keeps the pair
		// symmetric.
		first.getRelations().setStatus(second, DiplomacyStatus.CEASE_FIRE);
		first.getRelations().setDuration(second, duration);
		
		second.getRelations().setStatus(first, DiplomacyStatus.CEASE_FIRE);
		second.getRelations().setDuration(first, duration);
	}
	
	@Override
	protected void onPrepare(GameState state) {
	}

	@Override
	protected void onFinish(GameState state) {
		apply(state, getFirstNation(state), getSecondNation(state), getFirstValue(), getSecondValue());
	}

	/** Same as getFirstNation. */
	public Province getInitiator(GameState state) {
		return getFirstNation(state);
	}

	/** Same as getSecondNation. */
	public Province getPartner(GameState state) {
		return getSecondNation(state);
	}

	/** The happiness change of the given nation, as getValueFor. */
	public int getHappinessChange(GameState state, Province nation) {
		return getValueFor(state, nation);
	}
}
