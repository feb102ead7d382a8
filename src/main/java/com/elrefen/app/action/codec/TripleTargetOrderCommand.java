/*
 * Event with the same three-id shape as TripleTargetCommand but routed to AssaultOrder. onApply
 * and buildEvent resolve the first id to a unit and the second to a region in the given game
 * state, then pass both on with the raw third id. It has its own type code and serializer and no
 * create factory.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.unit.AssaultOrder;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.List;

// unit target (first) / position (second) / id (third)
public final class TripleTargetOrderCommand extends Event {
	
	public static final ObjectSerializer SERIALIZER = new TripleTargetOrderCommandSerializer();
	
	UnsignedInt first;
	UnsignedInt second;
	UnsignedInt third;
	
	// For deserialization.
	TripleTargetOrderCommand(long turn) {
		super(turn);
	}
	
	@Override
	protected int typeCode() {
		return 414;
	}
	
	public Unit resolveFirst(GameState gameState) {
		return gameState.getPieceById(first);
	}
	/**
	 * Read through readRegion on each call, so it follows the state passed in rather than any
	 * state held by the event.
	 */
	public ComputerPosition resolveSecond(GameState gameState) {
		return gameState.readRegion(second);
	}
	public UnsignedInt getThird() {
		return third;
	}
	@Override
	protected void onApply(GameState gameState) {
		AssaultOrder.apply(gameState, resolveFirst(gameState), resolveSecond(gameState), getThird());
	}
	@Override
	protected void onFinish(GameState gameState) {
		// ignore
	}
	@Override
	protected Packet buildEvent(Province owner, GameState gameState, PathFinder pathFinder, List<Event> gameEvents) {
		return AssaultOrder.create(owner, gameState, pathFinder, resolveFirst(gameState), resolveSecond(gameState), getThird());
	}

	
}
