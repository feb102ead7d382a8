/*
 * Placeholder event whose hooks do nothing and whose buildEvent gives no packet; finish still
 * updates the session, since that step lives in Event.
 */
package com.elrefen.app.core.game.net.event;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;

import java.util.List;

public final class NoEvent extends Event {
	
	private NoEvent(long turn) {
		super(turn);
	}
	
	public static NoEvent empty() {
		// Turn -1 marks an unstamped instance, and the event serializer overwrites it with the
		// stored turn.
		return new NoEvent(-1L);
	}

	@Override
	protected int typeCode() {
		return 0;
	}

	@Override
	protected void onApply(GameState gameState) {
		// ignore
	}

	@Override
	protected void onFinish(GameState gameState) {
		// ignore
	}

	@Override
	protected Packet buildEvent(Province sender, GameState gameState, PathFinder pathFinder, List temp) {
		return null;
	}
}
