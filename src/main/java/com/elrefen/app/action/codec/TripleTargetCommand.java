/*
 * Event carrying three ids: the first names a unit looked up with getPieceById, the second a
 * region read with readRegion, and the third is passed on unchanged. onApply and buildEvent
 * resolve the first two from the given game state and hand all three to AttackOrder. It has no
 * create factory, so its fields are set by code in this package, such as its serializer.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.command.unit.AttackOrder;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.pathfinding.PathFinder;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;
import java.util.List;

// unit target (first) / position (second) / id (third)
public final class TripleTargetCommand extends Event {
	
	public static final ObjectSerializer SERIALIZER = new TripleTargetCommandSerializer();
	
	UnsignedInt first;
	UnsignedInt second;
	UnsignedInt third;
	
	// For deserialization.
	TripleTargetCommand(long turn) {
		super(turn);
	}
	
	@Override
	protected int typeCode() {
		return 413;
	}
	
	public Unit resolveFirst(GameState gameState) {
		return gameState.getPieceById(first);
	}
	public ComputerPosition resolveSecond(GameState gameState) {
		return gameState.readRegion(second);
	}
	
	/**
	 * Returned as the raw id; no lookup is done for this value.
	 */
	public UnsignedInt getThird() {
		return third;
	}
	
	@Override
	protected void onApply(GameState gameState) {
		AttackOrder.apply(gameState, resolveFirst(gameState), resolveSecond(gameState), getThird());
	}
	@Override
	protected void onFinish(GameState gameState) {
		// ignore
	}
	@Override
	protected Packet buildEvent(Province owner, GameState gameState, PathFinder pathFinder, List<Event> gameEvents) {
		return AttackOrder.create(owner, gameState, pathFinder, resolveFirst(gameState), resolveSecond(gameState), getThird());
	}

	
}
