/*
 * Carries a diplomatic message between two nations, together with one site key from each. create
 * returns null unless its checks pass, and then stores the site keys, the nation keys and the text
 * for DiplomaticMessageCodec. In onPrepare the nation keys are resolved through GameState.lookup,
 * and apply removes each site from its nation's settlements and records the exchange in
 * ActionQueue with the current turn; onFinish does nothing.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.ActionQueue;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

public final class DiplomaticMessage extends Packet {
	
	public final static ObjectSerializer serializer = new DiplomaticMessageCodec();
	public static final ObjectSerializer SERIALIZER = serializer;

	UnsignedInt firstSite;
	UnsignedInt secondSite;
	UnsignedInt firstNationId;
	UnsignedInt secondNationId;
	String message;

	DiplomaticMessage() {
	}

	public static DiplomaticMessage create(Province source, GameState state, PathFinder pathFinder, UnsignedInt firstSite, UnsignedInt secondSite, Province first, Province second, String message) {
		DiplomaticMessage msg = null;

		// Requires the sender to be the first nation, the second nation to exist and be active,
		// and neither site key to be found in its own nation's settlements.
		if (source.equals(first) && second != null && second.isActive() &&
				(first.getSettlements().find(firstSite) == null) && (second.getSettlements().find(secondSite) == null)) {

			msg = new DiplomaticMessage();
			msg.firstSite = firstSite;
			msg.secondSite = secondSite;
			msg.firstNationId = first.getKey();
			msg.secondNationId = second.getKey();
			msg.message = message;
		}

		return msg;
	}

	@Override
	protected int getTypeId() {
		return 500;
	}

	public UnsignedInt getFirstSite() {
		return firstSite;
	}
	
	public UnsignedInt getSecondSite() {
		return secondSite;
	}
	
	public Province getFirstNation(GameState state) {
		return state.lookup(firstNationId);
	}
	
	public Province getSecondNation(GameState state) {
		return state.lookup(secondNationId);
	}
	
	public String getMessage() {
		return message;
	}
	
	/**
	 * The removals run before the record call, and record receives the site keys and both
	 * provinces along with the turn read from the current date.
	 */
	public static void apply(GameState state, UnsignedInt firstSite, UnsignedInt secondSite, Province first, Province second, String message) {
		first.getSettlements().remove(firstSite);
		second.getSettlements().remove(secondSite);

		ActionQueue.record(firstSite, secondSite, state.getCurrentDate().getTurn(), first, second, message);
	}

	@Override
	protected void onPrepare(GameState state) {
		apply(state, getFirstSite(), getSecondSite(), getFirstNation(state), getSecondNation(state), getMessage());
	}

	@Override
	protected void onFinish(GameState state) {
	}
}
